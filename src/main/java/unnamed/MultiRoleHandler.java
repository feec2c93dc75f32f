/*
 * Bundles many unrelated callback roles into one class: each method casts the shared public
 * delegate to the type it needs, then either forwards the call or works on that object directly.
 * The final kind field is fixed at construction. It picks the branch in onAction, onError,
 * onStart, onStop, onTick and handle; the other methods rely only on the delegate's type. Game
 * roles cover purchase handling, level-end and curtain animations, boss attack phases, a pulsing
 * actor and a shooting actor, while the rest forward ad, logging, JSON, barcode, subtitle,
 * database and state-mixing calls. Under kinds 16 and 22, handle takes the success value and
 * onError the failure for the same pending work. Calling a method on an instance whose delegate
 * has another type throws ClassCastException, so the constructors and factories decide which
 * methods an instance can serve.
 */
package unnamed;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.badlogic.gdx.physics.box2d.Body;
import com.google.android.gms.internal.ads.zzapv;
import com.pizzamedia.GameActivity;
import com.pizzamedia.leoworld.jungleadventure.R;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

import org.json.JSONObject;

public final class MultiRoleHandler implements TimelineListener, TaskListener, BarcodeWriter, ActionCallback,
        AnimationHandle, StatusListener, ResultCallback, AdLoadListener, StateMixer, CueParser, AdEventListener,
        DatabaseFunction {

    private final void reset() {}

    private final void applyFlag(int flag) {}

    private final void applyIndex(int index) {}

    /**
     * Target of the forwarded calls, cast by the methods to many types, among them Animator,
     * GameActivity, BossActor, ParsableBuffer and MixerState. It is public and not final, so it
     * can be reassigned after construction. pause, zzc and attachView check it for null, while
     * most of the other methods dereference it without a check.
     */
    public Object delegate;

    private final void flush() {}

    private final void close() {}

    /**
     * Role selector read by the switch statements; the values used here include 2, 3, 5, 6, 9, 11,
     * 13, 14, 16, 18, 22, 25, 27 and 28. A kind that a switch does not name falls to that method's
     * default branch, so for example any kind other than 2, 3, 6, 9 and 11 makes onAction clear a
     * PauseMenu owner's paused flag.
     */
    public final int kind;

    /**
     * Ends the delegate Animator at once; by the Android Animator contract, end() moves the
     * animation to its end values and notifies its listeners.
     */
    @Override
    public void cancelAnimation() {
        ((Animator) delegate).end();
    }

    /**
     * Passes the error object unchanged to the delegate's onRequestError; nothing is inspected or
     * logged here.
     */
    @Override
    public void dispatch(zzapv zzapv) {
        ((RequestErrorListener) delegate).onRequestError(zzapv);
    }

    /**
     * Scans the purchases for the one whose first entry from a() is "remove_ads" and copies its
     * state into GameActivity's adsRemoved flag and the KEY_REMOVE_ADS preference. Each matching
     * purchase overwrites both values, so with several matches the last one in list order decides;
     * non-matching purchases leave both untouched.
     */
    public void handlePurchases(List list) {
        Iterator iterator;
        try {
            // An empty list returns at once and keeps the stored flag as it was; a null list
            // throws here, is caught below and likewise changes nothing.
            if (list.isEmpty()) {
                return;
            }
            list.size();
            iterator = list.iterator();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Any exception inside the loop, such as a ClassCastException or an
        // IndexOutOfBoundsException from get(0), ends the scan; values already written for earlier
        // purchases stay written.
        try {
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                if (!((String) purchase.a().get(0)).equals("remove_ads")) {
                    continue;
                }
                JSONObject json = purchase.c;
                // a raw purchase state of 4 marks a pending purchase
                int state = json.optInt("purchaseState", 1) != 4 ? 1 : 2;
                // This role needs a GameActivity delegate, whose adsRemoved field and preferences
                // are changed directly.
                GameActivity gameActivity = (GameActivity) this.delegate;
                // The benefit is granted only when state is 1 and acknowledged is true, each
                // missing key taking its default. Trace: an empty object gives purchaseState 1, so
                // state 1, and acknowledged defaults to true, so ads are removed. A purchaseState
                // of 4 gives state 2 and clears the flag. A purchaseState of 0 with acknowledged
                // false gives state 1 but fails the second test, so it also clears the flag.
                if (state == 1 && json.optBoolean("acknowledged", true)) {
                    gameActivity.adsRemoved = true;
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously, so this call does not block the caller's thread.
                    gameActivity.preferences.edit().putBoolean("KEY_REMOVE_ADS", true).apply();
                    continue;
                }
                // Pending or unacknowledged purchases set both the field and the stored preference
                // to false rather than keeping the earlier value.
                gameActivity.adsRemoved = false;
                gameActivity.preferences.edit().putBoolean("KEY_REMOVE_ADS", false).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The roles are reversed here: the argument is the sink and the delegate is the event, so the
     * same event object reaches every sink this is called with.
     */
    @Override
    public void deliverResult(Object obj) {
        ((AdEventSink) obj).onAdEvent((AdEvent) delegate);
    }

    /**
     * Forwards only when a delegate is set. The method is synchronized on this handler, as are zzc
     * and attachView, so the three forwarding calls never run at the same time on one instance.
     */
    @Override
    public synchronized void pause() {
        AdEventListener listener = (AdEventListener) delegate;
        if (listener != null) {
            listener.pause();
        }
    }

    /**
     * Timer callback whose effect depends on kind. Each branch reads the delegate as a different
     * scene object, and kinds 2 and 9 reach their target through chains of fields on that object.
     */
    @Override
    public void onAction(DelayTimer action) {
        switch (this.kind) {
            case 2:
                // Kind 2: the delegate is a StepAction whose target is a LevelScreenHolder, and
                // that holder's actor is the player; a dead player gets no modifier.
                Player player = (Player) ((LevelScreenHolder) ((StepAction) delegate).target).actor;
                if (!player.dead) {
                    float x = player.posX;
                    // Builds a MoveAction from the current posX to posX minus 2000, with 4.0f as
                    // its first argument and ScreenTask(this, 0) as its follow-up; with posX 300
                    // the end value is -1700.
                    player.registerEntityModifier(new MoveAction(4.0f, x, x - 2000.0f, new ScreenTask(this, 0), 1));
                    return;
                }
                return;
            case 3:
                // Kind 3: opens a SplitCurtain by adding top.height to the top panel's y and
                // subtracting bottom.height from the bottom panel's y. Both moves pass 1.0f as the
                // first argument.
                SplitCurtain curtain = (SplitCurtain) delegate;
                Sprite top = curtain.topPanel;
                float topY = top.posY;
                top.registerEntityModifier(new MoveAction(1.0f, topY, topY + top.height, 2));
                Sprite bottom = curtain.bottomPanel;
                float bottomY = bottom.posY;
                // Only the bottom panel's move is given a ScreenTask(this, 3) follow-up; the top
                // panel's move has none.
                bottom.registerEntityModifier(new MoveAction(1.0f, bottomY, bottomY - bottom.height, new ScreenTask(this, 3), 2));
                return;
            case 6:
                // Kind 6 shows the on icon and hides the off icon; nothing else on the toggle is
                // changed here.
                SoundToggle toggle = (SoundToggle) delegate;
                toggle.offIcon.visible = false;
                toggle.onIcon.visible = true;
                return;
            case 9:
                // Kind 9: the delegate is a ScreenTask whose owner is a LevelController. The
                // player is stopped before any dialog is shown.
                LevelScene screen = ((LevelController) ((ScreenTask) delegate).owner).screen;
                screen.player.stopMoving();
                // The level count comes from a string resource, so a non-numeric value throws
                // NumberFormatException here, before any dialog is shown or anything is saved.
                int levelsCount = Integer.parseInt(GameContext.INSTANCE.activity.getString(R.string.show_levels_count));
                int level = screen.levelNumber;
                // Only the level equal to the count gets the game-complete dialog. With a count of
                // 20, level 20 shows it and levels 1 to 19 show the level-complete dialog; both
                // dialogs receive the same score, coins, fruits, gems, stars and lives.
                if (level == levelsCount) {
                    GameCompleteDialog gameCompleteDialog = screen.gameCompleteDialog;
                    int score = screen.scoreValue;
                    int coins = screen.coins;
                    int fruits = screen.fruits;
                    int gems = screen.gems;
                    int stars = screen.stars;
                    int lives = screen.lives;
                    gameCompleteDialog.show(screen, screen.camera, level, score, coins, fruits, gems, stars, lives);
                } else {
                    LevelCompleteDialog levelCompleteDialog = screen.levelCompleteDialog;
                    int score = screen.scoreValue;
                    int coins = screen.coins;
                    int fruits = screen.fruits;
                    int gems = screen.gems;
                    int stars = screen.stars;
                    int lives = screen.lives;
                    levelCompleteDialog.show(screen, screen.camera, level, score, coins, fruits, gems, stars, lives);
                }
                // Saves power state, level number and bullets as three separate edits. Each uses
                // commit(), which writes synchronously, so a failure in a later write does not
                // undo an earlier one.
                SharedPreferences sharedPreferences = screen.levelPrefs;
                sharedPreferences.edit().putInt("playerState", screen.player.powerState).commit();
                sharedPreferences.edit().putInt("playerStateInLevel", level).commit();
                sharedPreferences.edit().putInt("bullets", screen.bullets).commit();
                return;
            case 11:
                // Kind 11 sets up the boss's next attack from its phase, and phases outside 1 to
                // 12 do nothing. Every handled phase sets attackPower and frameDurations and calls
                // playAnimation.
                BossActor boss = (BossActor) delegate;
                // Attack power by phase: 1→7, 2→10, 3→8, 4→12, 5→8, 6→8, 7→8, 8→10, 9→9, 10→11,
                // 11→10, 12→12. Phases 1 and 2 use five frames of 100; 3, 4 and 6 use four of 80;
                // 5 uses five of 60; 7 to 12 use two of 160.
                switch (boss.phase) {
                    case 1:
                        boss.attackPower = 7;
                        long[] durations1 = {100, 100, 100, 100, 100};
                        boss.frameDurations = durations1;
                        boss.playAnimation(durations1, null);
                        // Phases 1 and 2 set a purely horizontal velocity, -9 and -13, which
                        // replaces any vertical speed the body had. Phase 5 instead keeps the
                        // current y.
                        boss.body.setLinearVelocity(new Vector2(-9.0f, 0.0f));
                        GameContext assets1 = GameContext.INSTANCE;
                        assets1.currentSound = assets1.attackSound;
                        SoundEffect sound1 = assets1.attackSound;
                        // When the attack sound exists it is stopped and then played. When it is
                        // null nothing plays, but currentSound has already been set to that null
                        // value.
                        if (sound1 != null) {
                            sound1.stop();
                            assets1.attackSound.play();
                            return;
                        }
                        return;
                    case 2:
                        boss.attackPower = 10;
                        long[] durations2 = {100, 100, 100, 100, 100};
                        boss.frameDurations = durations2;
                        boss.playAnimation(durations2, null);
                        boss.body.setLinearVelocity(new Vector2(-13.0f, 0.0f));
                        GameContext assets2 = GameContext.INSTANCE;
                        assets2.currentSound = assets2.attackSound;
                        SoundEffect sound2 = assets2.attackSound;
                        if (sound2 != null) {
                            sound2.stop();
                            assets2.attackSound.play();
                            return;
                        }
                        return;
                    case 3:
                        boss.attackPower = 8;
                        long[] durations3 = {80, 80, 80, 80};
                        boss.frameDurations = durations3;
                        boss.playAnimation(durations3, null);
                        boss.body.setLinearVelocity(new Vector2(-8.0f, 0.0f));
                        GameContext assets3 = GameContext.INSTANCE;
                        assets3.currentSound = assets3.jumpSound;
                        SoundEffect sound3 = assets3.jumpSound;
                        if (sound3 != null) {
                            sound3.play();
                        }
                        // Phase 3 registers StepAction(this, 0) plus a DelayTimer with 1.5f and
                        // true whose task is DeferredTask(this, 9); phase 4 uses 1 and 10 instead.
                        // Unlike phases 1, 2 and 5, the jump sound is played without a stop first.
                        boss.registerUpdateHandler(new StepAction(this, 0));
                        boss.registerUpdateHandler(new DelayTimer(1.5f, true, new DeferredTask(this, 9)));
                        return;
                    case 4:
                        boss.attackPower = 12;
                        long[] durations4 = {80, 80, 80, 80};
                        boss.frameDurations = durations4;
                        boss.playAnimation(durations4, null);
                        GameContext assets4 = GameContext.INSTANCE;
                        assets4.currentSound = assets4.jumpSound;
                        SoundEffect sound4 = assets4.jumpSound;
                        if (sound4 != null) {
                            sound4.play();
                        }
                        boss.body.setLinearVelocity(new Vector2(-8.0f, 0.0f));
                        boss.registerUpdateHandler(new StepAction(this, 1));
                        boss.registerUpdateHandler(new DelayTimer(1.5f, true, new DeferredTask(this, 10)));
                        return;
                    case 5:
                        boss.attackPower = 8;
                        // Phase 5 stops and replays dashSound like phases 1 and 2, then starts the
                        // animation from the frameDurations it has just stored.
                        GameContext assets5 = GameContext.INSTANCE;
                        assets5.currentSound = assets5.dashSound;
                        SoundEffect sound5 = assets5.dashSound;
                        if (sound5 != null) {
                            sound5.stop();
                            assets5.dashSound.play();
                        }
                        long[] durations5 = {60, 60, 60, 60, 60};
                        boss.frameDurations = durations5;
                        Body body = boss.body;
                        // Replaces only x with -8 and keeps the body's current vertical speed.
                        body.setLinearVelocity(new Vector2(-8.0f, body.getLinearVelocity().y));
                        boss.playAnimation(boss.frameDurations, null);
                        return;
                    case 6:
                        boss.attackPower = 8;
                        long[] durations6 = {80, 80, 80, 80};
                        boss.frameDurations = durations6;
                        GameContext assets6 = GameContext.INSTANCE;
                        assets6.currentSound = assets6.flySound;
                        // Phase 6 sets currentSound to flySound without playing it, then moves the
                        // boss along a nine-point path and back.
                        float startX = boss.posX;
                        float startY = boss.posY;
                        // an arc out to the left and back down
                        PointList path = new PointList(9);
                        // Worked example with a start of (1000, 500): the points run (1000,500),
                        // (950,400), (900,300), (800,200), (650,150), (500,200), (400,300),
                        // (350,400), (300,500), so the path spans 700 in x and 350 in y.
                        path.add(startX, startY);
                        float y100 = startY - 100.0f;
                        path.add(startX - 50.0f, y100);
                        float y200 = startY - 200.0f;
                        path.add(startX - 100.0f, y200);
                        float y300 = startY - 300.0f;
                        path.add(startX - 200.0f, y300);
                        float y350 = startY - 350.0f;
                        path.add(startX - 350.0f, y350);
                        path.add(startX - 500.0f, y300);
                        path.add(startX - 600.0f, y200);
                        path.add(startX - 650.0f, y100);
                        path.add(startX - 700.0f, startY);
                        float[] xs = path.xs;
                        // Copies the points in reverse, so with the example above the return leg
                        // runs from (300,500) back to (1000,500). The capacity comes from
                        // xs.length, while the loop start of 8 matches the nine points added
                        // above, so adding or removing points means changing both.
                        PointList reversedPath = new PointList(xs.length);
                        for (int index = 8; index >= 0; index--) {
                            reversedPath.add(xs[index], path.ys[index]);
                        }
                        // Puts both legs into one SequenceModifier, outgoing first, each a
                        // TimedStep of 4.0f wrapping a PathStep tagged 0 or 1; StepAction(this, 2)
                        // is registered alongside.
                        boss.registerEntityModifier(new ModifierAction(new SequenceModifier(null, null, new EntityModifier[]{new TimedStep(4.0f, new PathStep(this, path, 0)), new TimedStep(4.0f, new PathStep(this, reversedPath, 1))})));
                        boss.registerUpdateHandler(new StepAction(this, 2));
                        boss.playAnimation(boss.frameDurations, null);
                        return;
                    case 7:
                        // Phases 7 to 12 differ only in attack power and in which DeferredTask the
                        // 1.5f DelayTimer runs: 9 for phases 7 and 8, 11 for 9, 10 and 12, and 10
                        // for 11. None of them changes velocity or sound.
                        long[] durations7 = {160, 160};
                        boss.frameDurations = durations7;
                        boss.playAnimation(durations7, null);
                        boss.attackPower = 8;
                        boss.registerUpdateHandler(new DelayTimer(1.5f, true, new DeferredTask(this, 9)));
                        return;
                    case 8:
                        long[] durations8 = {160, 160};
                        boss.frameDurations = durations8;
                        boss.playAnimation(durations8, null);
                        boss.attackPower = 10;
                        boss.registerUpdateHandler(new DelayTimer(1.5f, true, new DeferredTask(this, 9)));
                        return;
                    case 9:
                        long[] durations9 = {160, 160};
                        boss.frameDurations = durations9;
                        boss.playAnimation(durations9, null);
                        boss.attackPower = 9;
                        boss.registerUpdateHandler(new DelayTimer(1.5f, true, new DeferredTask(this, 11)));
                        return;
                    case 10:
                        long[] durations10 = {160, 160};
                        boss.frameDurations = durations10;
                        boss.playAnimation(durations10, null);
                        boss.attackPower = 11;
                        boss.registerUpdateHandler(new DelayTimer(1.5f, true, new DeferredTask(this, 11)));
                        return;
                    case 11:
                        long[] durations11 = {160, 160};
                        boss.frameDurations = durations11;
                        boss.playAnimation(durations11, null);
                        boss.attackPower = 10;
                        boss.registerUpdateHandler(new DelayTimer(1.5f, true, new DeferredTask(this, 10)));
                        return;
                    case 12:
                        long[] durations12 = {160, 160};
                        boss.frameDurations = durations12;
                        boss.playAnimation(durations12, null);
                        boss.attackPower = 12;
                        boss.registerUpdateHandler(new DelayTimer(1.5f, true, new DeferredTask(this, 11)));
                        return;
                    default:
                        return;
                }
            // Any kind not named above lands here and treats the delegate as a PauseMenu; clearing
            // its owner's paused flag is the whole effect.
            default:
                ((PauseMenu) delegate).owner.paused = false;
                return;
        }
    }

    /**
     * Stores the loaded result in the task's cache under its key id. The map is a
     * ConcurrentHashMap, which rejects a null key or value with NullPointerException, so a missing
     * id or result throws here.
     */
    @Override
    public void onAdLoaded() {
        AdLoadTask task = (AdLoadTask) delegate;
        ((ConcurrentHashMap) task.cache.entries).put(task.key.id, task.result);
    }

    /**
     * Failure counterpart of handle: kinds 16 and 22 read the same delegates as there, and every
     * other kind only logs a warning.
     */
    @Override
    public void onError(Throwable th) {
        int i = this.kind;
        switch (i) {
            case 16:
                // Kind 16 fails the pending result with the throwable's message and code 1,
                // holding the component's lock for the call; a null message is passed on as null.
                ComponentBase component = (PendingResult) this.delegate;
                String message = th.getMessage();
                synchronized (component) {
                    component.fail(new ResultException(message, 1));
                }
                return;
            case 22:
                Flag flag = AdFlags.TRACK_RESPONSE_CODES;
                // Response codes are tracked only while the TRACK_RESPONSE_CODES flag reads true;
                // otherwise the error is dropped without a log.
                if ((Boolean) FlagRegistry.INSTANCE.flags.get(flag)) {
                    // matches() needs the whole message to fit CODE_PATTERN, not just a part of
                    // it. Group 1 is then parsed as an int and recorded, and a message that does
                    // not match records nothing.
                    Matcher matcher = AdRequestSession.CODE_PATTERN.matcher(th.getMessage());
                    if (matcher.matches()) {
                        String code = matcher.group(1);
                        ((AdRequestSession) this.delegate).tracker.recordCode(Integer.parseInt(code));
                        return;
                    }
                    return;
                }
                return;
            default:
                // String.valueOf turns a null message into the text "null" instead of throwing.
                StringBuilder sb = new StringBuilder("Failed to get offline buffered ping database: ");
                sb.append(String.valueOf(th.getMessage()));
                AdLog.warn(sb.toString());
                return;
        }
    }

    /**
     * Kind 5 resets the pulsing actor for a fresh run: finished is cleared, elapsed is zeroed, the
     * actor is hidden, its scale is set to 1 and pulsing is turned on. Other kinds ignore the
     * call.
     */
    @Override
    public void onStart() {
        switch (this.kind) {
            case 5:
                PulsingActor actor = (PulsingActor) this.delegate;
                actor.finished = false;
                actor.elapsed = 0;
                actor.visible = false;
                actor.setScale(1.0f, 1.0f);
                actor.pulsing = true;
                return;
            default:
                return;
        }
    }

    /**
     * Kind 5 stops pulsing and leaves the actor at scale 2, twice the scale onStart sets;
     * visibility and elapsed are left as they are.
     */
    @Override
    public void onStop() {
        switch (this.kind) {
            case 5:
                PulsingActor actor = (PulsingActor) this.delegate;
                actor.pulsing = false;
                actor.setScale(2.0f, 2.0f);
                return;
            default:
                return;
        }
    }

    /**
     * Every kind other than 5 treats the delegate as a GunActor and creates one projectile per
     * tick; kind 5 ignores ticks.
     */
    @Override
    public void onTick() {
        switch (this.kind) {
            case 5:
                return;
            default:
                GunActor shooter = (GunActor) this.delegate;
                // The shot sound plays only when overlaps returns false for the camera and the
                // scene has sound enabled, and a null shootSound is skipped. The projectile is
                // created either way.
                boolean overlaps = shooter.overlaps(shooter.screen.camera);
                LevelScene screen = shooter.screen;
                if (!overlaps && screen.soundEnabled) {
                    SoundEffect shotSound = screen.gameContext.shootSound;
                    if (shotSound != null) {
                        shotSound.play();
                    }
                }
                // The spawn x is posX minus half the shooter's width minus a quarter of the bullet
                // region width. With posX 400, width 64 and region width 32 that gives 400 - 32 -
                // 8 = 360, and y is the shooter's posY.
                Sprite projectile = new Projectile(this, shooter.posX - shooter.width / 2.0f - screen.gameContext.bulletRegion.width() / 4.0f, shooter.posY, screen.gameContext.bulletRegion, screen.physicsWorld, screen.projectiles, LevelScene.bulletFixture, screen.camera, 1);
                // The projectile is scaled to 0.7 before it is attached, and the shooter's frame
                // is then reset to 0.
                projectile.setScale(0.7f, 0.7f);
                screen.attachChild(projectile);
                shooter.setFrame(0);
                return;
        }
    }

    /**
     * Accepts only format 15. Any other format throws IllegalArgumentException, with the format's
     * name in the message.
     */
    @Override
    public BarcodeMatrix encode(String contents, int format, EnumMap hints) {
        if (format != 15) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(UnboxedEnums.formatName(format)));
        }
        // UPC-A is written as EAN-13 with a leading zero
        String padded = "0".concat(String.valueOf(contents));
        // A 12-digit input such as 012345678905 becomes the 13-character 0012345678905, which goes
        // to the EanWriter delegate with format 8.
        return ((EanWriter) this.delegate).encode(padded, 8, hints);
    }

    /**
     * Reads a run of top-level boxes from the given slice of data, each starting with an 8-byte
     * header of size then type. Every box of the matching type becomes one SubtitleCue, and all
     * cues go out together in a single TimedCues.
     */
    @Override
    public void parseSubtitles(byte[] data, int offset, int length, CueConsumer output) {
        ParsableBuffer buffer = (ParsableBuffer) this.delegate;
        // The buffer is reset with offset + length and then positioned at offset, so reading
        // starts at offset and not at the start of data.
        buffer.reset(offset + length, data);
        buffer.setPosition(offset);
        ArrayList cues = new ArrayList();
        // Each top-level box needs at least 8 bytes for its size and type; fewer trailing bytes
        // fail the ParseChecks.require check.
        while (buffer.bytesLeft() > 0) {
            ParseChecks.require("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
            int boxSize = buffer.readInt();
            // Compares the type read right after the size. Only the matching type is parsed; every
            // other box is skipped by its size minus the 8 header bytes.
            if (buffer.readInt() == 1987343459) {
                // remaining counts the child-box bytes still unread inside this box. Example: a
                // box of size 40 leaves 32; a child of size 20 uses 8 for its header and 12 for
                // its payload, leaving 12; a child of size 12 then leaves 0 and ends the loop.
                int remaining = boxSize - 8;
                CharSequence text = null;
                CueBuilder builder = null;
                while (remaining > 0) {
                    ParseChecks.require("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = buffer.readInt();
                    int childType = buffer.readInt();
                    remaining -= 8;
                    // The payload is decoded as UTF-8 from the current position for childSize - 8
                    // bytes and then skipped, so child types that are not handled are still
                    // consumed.
                    int payloadSize = childSize - 8;
                    byte[] bytes = buffer.data;
                    int position = buffer.position;
                    Charset charset = StandardCharsets.UTF_8;
                    int apiLevel = PlatformInfo.API_LEVEL;
                    String payload = new String(bytes, position, payloadSize, charset);
                    buffer.skipBytes(payloadSize);
                    remaining -= payloadSize;
                    // If a box holds several settings or payload children, the later one replaces
                    // the earlier, since builder and text are simply reassigned.
                    if (childType == 1937011815) {
                        // settings box
                        CueSettings settings = new CueSettings();
                        VttCueReader.parseSettings(payload, settings);
                        builder = settings.toBuilder();
                    } else if (childType == 1885436268) {
                        // payload box
                        text = VttCueReader.parseText(null, payload.trim(), Collections.emptyList());
                    }
                }
                // A box with no payload child still yields a cue, with empty text.
                if (text == null) {
                    text = "";
                }
                SubtitleCue cue;
                // Without a settings child a default CueSettings supplies the builder, so every
                // parsed box adds exactly one cue.
                if (builder != null) {
                    builder.text = text;
                    cue = builder.build();
                } else {
                    CueSettings settings = new CueSettings();
                    settings.text = text;
                    cue = settings.toBuilder().build();
                }
                cues.add(cue);
            } else {
                buffer.skipBytes(boxSize - 8);
            }
        }
        // One TimedCues is emitted even when no box matched, in which case its list is empty. The
        // same constant is passed for both of its time arguments.
        output.accept(new TimedCues(cues, -9223372036854775807L, -9223372036854775807L));
    }

    // Bitsliced mixing step over the state words; the two buffers are not used.
    @Override
    public void processBlock(byte[] input, byte[] output) {
        // Works only on the MixerState words: locals take values read from state, and results are
        // written back in place. Statement order matters wherever a word is read after being
        // rewritten.
        MixerState state = (MixerState) this.delegate;
        // w49 and w33 are read first; t0 to t6 are derived from them and used much later, once the
        // new w41 (t120) is known.
        int t0 = state.w49;
        int t1 = state.w33;
        int t2 = t0 & t1;
        int t3 = ~t0;
        int t4 = t1 & t3;
        int t5 = ~t4 & t1;
        int t6 = t0 | t1;
        int t7 = state.w101;
        int w14 = state.w14;
        int t8 = t7 ^ w14;
        int t9 = state.w93 ^ t8 ^ state.w75;
        int w6 = state.w6;
        int t10 = ~w6;
        // The new w51 mixes in the old w65 and the old w51. w65 is overwritten only further down,
        // so moving that store above this line would change the result.
        int t11 = t9 & t10 ^ state.w65 ^ state.w51;
        state.w51 = t11;
        int t12 = t8 ^ state.w87 ^ state.w135 ^ state.w74 ^ state.w29;
        state.w29 = t12;
        int w53 = state.w53;
        int w13 = state.w13;
        int t13 = ~state.w78 & w13;
        int t14 = state.w92 ^ t13;
        int t15 = state.w138;
        int t16 = ~w53;
        int t17 = state.w81;
        int t18 = state.w37;
        int t19 = (~w13 & t15 ^ t17) & t18;
        int t20 = ~state.w128 & w13;
        int t21 = state.w133 ^ t20;
        int t22 = (w13 & t17 ^ state.w77) & t18;
        int t23 = state.w129 & w13;
        int t24 = state.w83 ^ t23;
        // Old values of w59, w36 and w0 are copied into locals (w59, t59, w0) before those words
        // are rewritten, and each new word XORs in its old copy.
        int w59 = state.w59;
        int t25 = t24 ^ t22;
        int t26 = w59 | t25;
        int t27 = ~state.w140 & w13;
        int t28 = t25 & w59;
        int t29 = state.w139 ^ t27;
        int t30 = state.w136;
        int t31 = ~(~t30 & w13 ^ state.w127) & t18;
        int t32 = t29 ^ t19;
        int t33 = t31 ^ t14;
        int t34 = t33 & ~w59 ^ t32 ^ state.w52;
        state.w52 = t34;
        int t35 = t34 ^ w6 ^ state.w88;
        int t36 = t34 | w6;
        int t37 = state.w44;
        int t38 = state.w28;
        int w70 = state.w70;
        int t39 = t34 ^ t37;
        int t40 = ~t34 & w6;
        int t41 = ~t38;
        int w60 = state.w60;
        int t42 = w60 & (t40 & t41);
        int t43 = state.w72 ^ t40;
        int t44 = t37 & t40;
        int t45 = ~(~t40 & t37 ^ state.w119) & w60 ^ (~(~t36 & t37) & t38 ^ w70);
        int t46 = t34 & w6;
        int t47 = (t46 ^ t44) & t41;
        int t48 = t46 & t37;
        int t49 = w70 ^ (t36 ^ t48 | t38);
        int t50 = ~((t48 ^ t34 | t38) ^ state.w134) & w60;
        int t51 = state.w108 ^ t34;
        int t52 = t51 & t41;
        int t53 = w60 & t52;
        int t54 = t34 & t10;
        int t55 = w6 | t54;
        int t56 = w60 & (t55 ^ t44 ^ t52);
        int t57 = t39 ^ t41 & t55;
        int t58 = ~(state.w79 ^ t55) & w60;
        int t59 = state.w36;
        int t60 = ~(t43 ^ t58) & t59;
        int t61 = t45 ^ (t39 ^ t37 & t55 & t38 ^ t42) & t59 ^ state.w5;
        state.w5 = t61;
        int t62 = ~t61;
        int t63 = t11 & t62;
        int t64 = t61 | t11;
        int t65 = t11 ^ t61;
        int t66 = ~(t11 & t61);
        int t67 = t12 & t62;
        int t68 = t61 | t12;
        state.w65 = t67;
        // Several words are stored inside expressions, among them w17, w23, w31, w59, w61, w11,
        // w36, w0, w14, w6 and w47; the stored value is kept in a local as well and used by later
        // steps.
        int t69 = state.w17 = t50 ^ t57 ^ ~(t47 ^ ~t54 & t37 ^ state.w94) & t59 ^ state.w17;
        int t70 = t49 ^ t56 ^ ~((t54 ^ t44) & t38 ^ t51 ^ t53) & t59 ^ state.w3;
        state.w3 = t70;
        int t71 = state.w35;
        int t72 = ~t71;
        int t73 = t70 & t71;
        int t74 = state.w23 = t60 ^ (t35 ^ w60 & ~((t54 ^ t37 & t54) & t38)) ^ state.w23;
        int w62 = state.w62;
        int t75 = t61 & t66;
        int t76 = t32 ^ w59 & ~t33 ^ w62;
        state.w62 = t76;
        int t77 = state.w38;
        int t78 = t77 & t76;
        int w54 = state.w54;
        int t79 = ~t76;
        int t80 = w54 & t79;
        int t81 = t77 & t80;
        int t83 = state.w30;
        int t84 = ~t83;
        int t85 = state.w137 & t79;
        int t86 = state.w80;
        int t87 = t85 ^ t86;
        int t88 = state.w122 & t76 ^ t86;
        int t89 = w54 ^ t76;
        int t90 = state.w105 ^ t89;
        int t91 = ~t90 & t83;
        int t92 = t77 & t89;
        int t93 = state.w98 ^ (t80 ^ t92) & t83;
        int w0 = state.w0;
        int t94 = ~t89 & t77 ^ w54;
        int t95 = t77 & t79;
        int t96 = ~state.w84;
        int t97 = ~t93 & w0;
        int t98 = state.w85 ^ t96 & t76;
        int t99 = ~state.w95;
        int t100 = state.w89;
        int t101 = state.w31 = t88 ^ (t99 & t76 ^ t100) & w0 ^ state.w31;
        int t102 = (t100 ^ state.w110 & t79) & w0 ^ t87 ^ state.w27;
        state.w27 = t102;
        int t103 = t76 | w54;
        int t104 = state.w103 ^ t103;
        int t105 = state.w86 ^ t104;
        int t106 = t80 ^ t77 & t103;
        int t107 = t106 & t83;
        int t108 = t102 | t71;
        int t109 = state.w46;
        int t110 = ~t109;
        int t111 = (t104 ^ t81 & t84) & w0;
        int t112 = t103 & t79;
        int t113 = ~t112 & t77;
        int t114 = ~t113 & t83;
        int t115 = ~(t106 ^ (t80 ^ t113) & t84) & w0;
        int t116 = state.w71 ^ t112 | t83;
        int t117 = ~w54 & t76 & t77;
        int t118 = state.w59 = (~(~(t103 ^ t92) & t83 ^ t94) & w0 ^ (t91 ^ t94)) & t110
                ^ (t90 ^ t116 ^ (~(t112 ^ t117) & t83 ^ t94) & w0) ^ w59;
        int t119 = t76 ^ t95;
        state.w130 = t98 ^ ~(~state.w130 & t76 ^ state.w109) & w0 ^ w13;
        int t120 = ~(state.w69 & t76 ^ state.w66) & w0 ^ (~state.w116 & t76 ^ state.w114) ^ state.w41;
        state.w41 = t120;
        int w76 = state.w76;
        int t121 = state.w132;
        int t122 = t121 ^ (t120 | t6);
        int t123 = t0 ^ (t120 | w76);
        int t124 = ~t120;
        int t125 = t1 & t124;
        int t126 = t2 ^ t125;
        int t127 = t121 ^ (t120 | t4);
        int t128 = t5 ^ t121 & t124;
        int t129 = w76 & t124;
        int t130 = t121 ^ t120;
        int t131 = t0 ^ (t120 | t0);
        int t132 = t0 & t124;
        int t133 = t2 ^ t132;
        int t134 = t120 | t121;
        int t135 = t0 ^ t132;
        int t136 = t121 ^ t129;
        int t137 = t0 ^ t125;
        int t138 = t120 | t1;
        int t139 = t4 & t124;
        int t140 = w54 & t76;
        int t141 = t76 & ~t140;
        int t142 = (t78 ^ ~(state.w126 ^ t141) & t83) & w0;
        int t143 = t140 ^ t77;
        int t144 = state.w61 = (t105 ^ (t92 ^ t140 & t83) & w0 | t109) ^ (t143 ^ t83 ^ t111) ^ state.w61;
        int t145 = t103 ^ t77 & t140;
        int t146 = state.w11 = t140 & t84 ^ t145 ^ t115 ^ ((t140 ^ t78 | t83) ^ t143 ^ t97 | t109) ^ state.w11;
        int t147 = (t119 ^ t83 & t79 ^ t142) & t110 ^ (~(t141 ^ t117 ^ t114) & w0 ^ (t145 ^ t107)) ^ state.w9;
        state.w9 = t147;
        int t148 = t69 | t147;
        int t149 = t21 ^ t18 & ~(t30 ^ w13 & t15);
        int t150 = t149 ^ t28 ^ state.w34;
        state.w34 = t150;
        int w10 = state.w10;
        int t151 = t150 ^ w10;
        int w56 = state.w56;
        int t152 = w56 & t151;
        int t153 = ~t69;
        int w2 = state.w2;
        int t154 = t151 | w2;
        int t155 = ~t151 & w56;
        int t156 = ~w2;
        int t157 = state.w26;
        int t158 = (w10 ^ t152) & t157;
        int t159 = t151 ^ w56;
        int t160 = ~t150;
        int t161 = w10 & t160;
        int t162 = w56 & t161;
        int t163 = w2 | w10 ^ t162;
        int t164 = ~w10;
        int t165 = w56 & (t150 & t164);
        int t166 = (t165 ^ t162 & t156) & t157;
        int t167 = t160 & w56;
        int t168 = ~(t165 ^ w2 & t165) & t157;
        int t169 = t150 | w10;
        int t170 = w56 & t169;
        int t171 = ~t169 & w56;
        int t172 = w2 | t171;
        int t173 = t164 & t169;
        int t174 = ~(t173 ^ t165 ^ (t161 ^ t152) & t156) & t157;
        int t175 = ~(t173 ^ t167) & w2;
        // w144 is read here for the new w21 and replaced a few statements later, so that later
        // value is only seen by the next call.
        int t176 = state.w144 & t150;
        int t177 = state.w142 ^ t176 ^ state.w21;
        state.w21 = t177;
        int t178 = ~t12 & t177;
        state.w144 = t178 ^ t61;
        int t179 = t12 & t177;
        state.w133 = ~t179 & t177 ^ t67;
        state.w79 = t179 ^ t61;
        state.w140 = t179 & t62 ^ t179;
        int t180 = t61 | t177;
        state.w94 = t12 ^ t180;
        state.w142 = ~t177 & t12 ^ t178 & t62;
        state.w118 = t177 & t62 ^ t177;
        int t181 = t12 ^ t177;
        int t182 = t177 | t12;
        state.w75 = t182 ^ t68;
        state.w117 = t177 ^ t182 & t62;
        state.w115 = t182 ^ t181 & t62;
        state.w113 = t180;
        state.w131 = t181 ^ t180;
        int t183 = t150 ^ t167;
        int w18 = state.w18;
        int w25 = state.w25;
        int t184 = (t151 ^ t155) & t156;
        int t185 = t159 ^ t172 ^ t166;
        int t186 = t183 ^ w2 & t183;
        int t187 = t174 ^ (t170 ^ t163) ^ (~((t183 | w2) ^ t171) & t157 ^ (t175 ^ t183)) & w18 ^ w25;
        state.w25 = t187;
        int t188 = ~state.w67 & t150 ^ state.w125 ^ state.w7;
        state.w7 = t188;
        int t189 = t12 & t188;
        state.w125 = t189 & t16 ^ t189;
        int t190 = w53 | t188;
        int t191 = t187 | t148;
        int t192 = ~t188;
        state.w107 = t12 & t192 ^ t190;
        int t193 = t188 & t16;
        int t194 = t144 & t188;
        int t195 = ~(t186 ^ (~t167 & w2 ^ t150) & t157) & w18;
        int t196 = (~(t165 ^ t167 & t156) & t157 ^ t184) & w18 ^ t185 ^ state.w39;
        state.w39 = t196;
        int w55 = state.w55;
        int t197 = state.w141 = w55 ^ t196;
        int w63 = state.w63;
        int t198 = t144 & t196;
        int t199 = ~w63;
        int t200 = t188 ^ t196;
        int t201 = t200 ^ t144;
        int t202 = t196 | w55;
        int t203 = w63 | t196;
        int t204 = t196 & t192;
        int t205 = t144 & t204;
        int t206 = ~t204;
        int t207 = t74 & (t188 ^ t144 & t206);
        int t208 = t144 & ~t200;
        int t209 = t144 & (t188 & t196);
        int t210 = ~t196;
        int t211 = t188 & t210;
        int t212 = ~t211;
        int t213 = t144 & t212;
        int t214 = t144 & (t196 | t211);
        int t215 = t74 & (t204 ^ t214);
        int t216 = t144 & t211;
        int t217 = t74 & ~t216;
        int t218 = t74 & (t196 ^ t198);
        int t219 = t74 & ~(t211 ^ t216);
        int t220 = t188 | t196;
        int t221 = state.w73 & t150;
        int t222 = state.w96 ^ t221 ^ state.w57;
        state.w57 = t222;
        int t223 = t136 ^ (t222 | t134);
        int t224 = t222 & t72;
        int t225 = t144 & ~t220;
        int t226 = ~t102;
        int t227 = t224 ^ t224 & t226;
        int t228 = t227 | t70;
        int t229 = t70 & ~(t222 ^ (t102 | t224));
        int t230 = t136 ^ ~t131 & t222;
        int t231 = t127 ^ t222 & t3 ^ t70;
        int t232 = ~t222;
        int t233 = ~t70;
        int t234 = t222 | t70;
        int t235 = state.w36 = t70 & (t123 ^ ~t132 & t222) ^ t230 ^ (t187 | t129 ^ t222 & t138 ^ (t70 | t137 & t222)) ^ t59;
        int t236 = (t139 ^ t222 & t130) & t233;
        int t237 = t130 ^ t138 & t232 ^ (t70 | t4 ^ t126 & t222);
        int t238 = t70 & t72;
        int t239 = t71 & t222;
        int t240 = t239 & t226;
        int t241 = t227 ^ t240 & t233;
        int t242 = t222 ^ t71;
        int t243 = t70 & (t242 ^ t240);
        int t244 = t242 & t226;
        int t245 = t135 & t222;
        int t246 = t129 ^ t245;
        int t247 = t122 ^ t245 | t70;
        int t248 = t242 ^ t102 ^ t229;
        int t249 = ~t187;
        int t250 = t71 & t232;
        int t251 = t71 & ~t250;
        int t252 = t251 ^ t108;
        int t253 = t251 ^ t240;
        int t254 = ~t253 & t70;
        int t255 = t251 | t102;
        int t256 = ~(t71 ^ t255) & t70;
        int t257 = t239 ^ t255;
        int t258 = t257 ^ t73;
        int t259 = t71 ^ t250 & t226;
        int t260 = t71 ^ (t70 | t259);
        int t261 = t70 & t259;
        int t262 = t250 ^ t102;
        int t263 = t242 ^ (t102 | t250);
        int t264 = t146 | t70 & t263;
        int t265 = state.w0 = t230 ^ (t127 ^ (t222 | t128)) & t233 ^ (t246 ^ t247) & t249 ^ w0;
        int t266 = t102 | t222;
        int t267 = t222 | t71;
        int t268 = t267 ^ t228;
        int t269 = ~(t267 ^ t244) & t70;
        int t270 = t70 & ~t267;
        int t271 = state.w14 = t231 ^ (t125 & t222 ^ t236 | t187) ^ w14;
        state.w105 = t237 ^ (t233 & (t136 ^ t133 & t232) ^ t223) & t249 ^ w18;
        int t272 = w10 & t150;
        int t273 = ~t272;
        int t274 = ~(t150 ^ (w2 | t272 ^ t165) ^ t158) & w18;
        int t275 = w56 & t273;
        int t276 = t157 & ~(w2 & ~(t173 ^ w56 & ~(w10 & t273))) ^ (t159 ^ w2 & ~t275) ^ t195 ^ state.w45;
        state.w45 = t276;
        int t277 = t188 & ~t276;
        int t278 = t12 & t277;
        int t279 = ~t277;
        int t280 = t12 & t279;
        int t281 = t280 & t16;
        state.w74 = t278 ^ t12 & t16;
        int t282 = t188 & t279;
        int t283 = t12 & ~t282;
        state.w78 = t282 ^ t193;
        state.w76 = (w53 | t282) ^ t282;
        int t284 = t277 ^ t189;
        int t285 = t284 & t16;
        int t286 = t276 ^ t188;
        state.w88 = t286 ^ t283 ^ t282 & t16;
        state.w82 = t286 ^ t12 & t276 ^ w53;
        int t287 = t276 & t188;
        int t288 = t12 & t287;
        state.w93 = t278 ^ (t287 ^ t283) & t16;
        int t289 = t188 | t276;
        state.w84 = t284 ^ w53 & ~(t289 ^ t288);
        int t290 = t276 & t192;
        int t291 = t12 & t290;
        state.w18 = t286 ^ t291 ^ t281;
        int t292 = t188 | t290;
        state.w71 = t12 & ~t286 ^ t292 ^ t285;
        int t293 = t292 ^ t12 & ~t289;
        state.w127 = t293 & t16 ^ (t289 ^ t278);
        state.w114 = t293 ^ w53 & ~(t289 ^ t291);
        state.w69 = t288 ^ (t292 ^ t280) & t16;
        // In this nested assignment w68 receives its value first, and w128 becomes that value XOR
        // t190.
        state.w128 = (state.w68 = t12 & ~t290 ^ t277) ^ t190;
        int t294 = t274 ^ (t169 ^ t275 ^ t154 ^ t168) ^ state.w43;
        state.w43 = t294;
        int t295 = t294 & t63;
        int t296 = t102 | t295;
        int t297 = state.w136 = ~t64 & t294 & t226;
        int t298 = t294 & t61;
        int t299 = (t11 ^ t298) & t226;
        int t300 = t294 & t66;
        int t301 = t61 ^ t300;
        int t302 = t294 & t65;
        int t303 = t75 ^ t295 ^ t302 & t226 | t71;
        int t304 = ~(t75 ^ t302) & t102;
        int t305 = state.w96 = ~t65 & t294;
        int t306 = t102 | t75;
        int t307 = t298 ^ t64;
        int t308 = (t11 ^ (t61 ^ ~(t64 & t62) & t294 | t102)) & t72;
        int t309 = ~t307 & t102;
        int t310 = t307 & t102;
        int t311 = t63 ^ t300;
        int t312 = t75 ^ t294;
        state.w87 = t312;
        int t313 = t312 & t226;
        int t314 = state.w108 = (t102 | t312) ^ t301;
        int t315 = t64 & t294;
        int t316 = t315 & t226;
        int t317 = t63 ^ t315;
        state.w119 = t317;
        // w77 is stored first, and w66 is that stored value XOR the masked term on the right.
        int t318 = state.w66 = (state.w77 = t226 & t317 ^ t312) ^ (t11 ^ t316) & t72;
        int t319 = t303 ^ (t296 ^ t317) ^ (t118 | t305 ^ t316) ^ state.w20;
        state.w20 = t319;
        int t320 = ~t319;
        int t321 = t235 & t320;
        int t322 = t235 & t319;
        int t323 = state.w81 = t61 ^ t294 & t11;
        int t324 = t65 ^ t294;
        state.w110 = t324;
        state.w86 = t318 ^ (t297 ^ (t309 ^ t324) & t72 | t118) ^ w56;
        int t325 = state.w6 = ((t324 ^ t299 | t71) ^ t314) & ~t118 ^ ((t71 | t304 ^ t317) ^ (t312 ^ t310)) ^ w6;
        state.w46 = (t311 ^ (t294 & t62 ^ t65 ^ t313 | t71) | t118) ^ (t323 ^ t306 ^ t308) ^ t109;
        int t326 = state.w47 = t150 & ~state.w121 ^ state.w123 ^ state.w47;
        int t327 = t149 ^ t26 ^ state.w48;
        state.w48 = t327;
        int t328 = state.w40;
        int t329 = t328 ^ t327;
        int t330 = state.w32;
        int t331 = t330 & t329;
        int t332 = state.w90;
        int t333 = w2 & t331 ^ t332;
        int t334 = t329 ^ t330;
        int t335 = state.w64 ^ t334;
        int t336 = state.w97;
        int t337 = w2 & ~t334 ^ t336;
        int w24 = state.w24;
        int t338 = ~w24;
        int t339 = ~w56;
        int w124 = state.w124;
        int t340 = t250 ^ t266 ^ t270;
        int t341 = t257 ^ t269;
        int t342 = t267 ^ t240 ^ t254;
        int t343 = t263 ^ t261;
        int t344 = t262 ^ t238;
        int t345 = t252 ^ t256;
        int t346 = t242 ^ t255 ^ t243;
        int t347 = t253 ^ t238;
        int t348 = t227 ^ t234;
        int t349 = w124 ^ t327;
        state.w80 = (w2 & ~t349 ^ t332) & t338;
        int t350 = ~t327;
        int t351 = t328 | t327;
        int t352 = ~t351 & t330;
        int t353 = ~t328 & t327;
        int t354 = (t352 ^ t329) & t156;
        int t355 = ~t353;
        int t356 = state.w139 = t327 & t355;
        int t357 = t355 & t330;
        int t358 = t353 ^ t330 & t353 ^ w2 & t349 | w24;
        int t359 = (t327 ^ t352 ^ w2 & ~(t328 ^ t357)) & t338;
        int t360 = (t333 ^ (w2 & ~(t351 ^ t330 & t350) ^ (state.w104 ^ t353)) & t338) & t339;
        int t361 = t357 ^ t329;
        int t362 = ~(w2 & ~t361 ^ t336) & w24;
        int t363 = w2 & t361;
        int t364 = t350 & t328;
        state.w97 = t364;
        int t365 = t327 | t364;
        state.w104 = t365;
        int t366 = t330 & t365;
        int t367 = t360 ^ (t335 ^ ((t364 ^ t366) & t156 | w24)) ^ state.w19;
        state.w19 = t367;
        int t368 = ~t367;
        int t369 = state.w44 = t248 ^ t345 & t368 ^ t264 ^ t37;
        state.w24 = t343 ^ (t367 | t260) ^ (t146 | t341 ^ t347 & t368) ^ w24;
        int t370 = (w2 & t364 ^ t364) & t338;
        int t371 = ~t146;
        state.w42 = t344 ^ (t367 | t258) ^ (t268 ^ (t367 | t340)) & t371 ^ state.w42;
        int t372 = (t241 ^ (t367 | t348)) & t371 ^ (t342 ^ t346 & t368) ^ t77;
        state.w38 = t372;
        int t373 = t325 & t372;
        state.w111 = t373;
        state.w92 = t373;
        state.w159 = t373 ^ t372;
        state.w161 = t271 | t372;
        state.w83 = t372 ^ t325 ^ t271;
        int t374 = t196 ^ t225;
        int t375 = t196 & t206 ^ t216;
        int t376 = t200 ^ t216;
        int t377 = t211 ^ t213;
        int t378 = t328 ^ t366;
        state.w124 = t358 ^ (t378 ^ t354);
        int t379 = t378 ^ t363;
        int t380 = t379 ^ t359;
        int t381 = (t337 & t338 ^ t327) & t339 ^ (t379 ^ t362) ^ state.w15;
        state.w15 = t381;
        int t382 = t74 & ~(t204 ^ t381 & (t204 ^ t198));
        int t383 = t101 & (t74 & ~((t196 | t381) ^ t377) ^ ((t196 ^ t205 | t381) ^ t377));
        int t384 = t201 ^ ~t194 & t381;
        int t385 = t74 & (t144 ^ t194 & t381);
        int t386 = t375 & t381 ^ (t200 ^ t213) ^ t217 ^ t101 & (t214 ^ ~t375 & t381 ^ t218) ^ t38;
        state.w28 = t386;
        int t387 = t386 | t319;
        int t388 = t235 & ~t387;
        state.w103 = t319 ^ t388;
        int t389 = ~t386;
        int t390 = t235 & t389;
        state.w149 = t390;
        state.w102 = t390;
        int t391 = ~t369;
        state.w112 = t386 & t391;
        state.w152 = t235 & t386;
        state.w162 = t386 & t319 ^ t321;
        state.w129 = (state.w123 = t390 ^ t386) & t391;
        int t392 = t319 & t389;
        int t393 = ~t392;
        state.w158 = t387 ^ t235 & t393;
        state.w146 = t392 ^ t235;
        int t394 = t386 ^ t319;
        state.w100 = t394 ^ t322;
        state.w116 = t235 & ~(t319 & t393) ^ t394;
        // Words read near the start, such as w101, w105 and w108, are overwritten only toward the
        // end, so this call used their old values and the next call sees the new ones.
        state.w101 = t319 ^ t235 & ~t394;
        int t395 = t386 & t320;
        int t396 = t235 & t395;
        state.w137 = t386 ^ t396;
        state.w153 = (t319 | t395) ^ t388;
        state.w134 = t319 ^ t396;
        state.w98 = t386 ^ t321;
        state.w32 = t101 & ~(~t377 & t381 ^ t219) ^ (t384 ^ t385) ^ t330;
        int t397 = state.w54 = t382 ^ (t381 & t212 ^ t376) ^ t383 ^ w54;
        int t398 = t197 & t199;
        int t399 = t147 & t153;
        state.w143 = t397 & ~t265;
        state.w50 = t101 & ~(t381 & (t188 ^ t208) ^ (t220 ^ t213) ^ t207) ^ (~t209 & t381 ^ t374 ^ t215) ^ state.w50;
        int t400 = t380 ^ (w56 | t356 ^ w2 & (t365 ^ t331) ^ t370) ^ state.w1;
        state.w1 = t400;
        int t401 = ~t400;
        int t402 = w55 & t401;
        state.w89 = t402 ^ t196;
        int t403 = t402 & t210;
        int t404 = t147 ^ t400;
        state.w106 = t404;
        int t405 = t69 | t404;
        state.w126 = t187 & (t404 ^ t148);
        int t406 = t404 & t153 ^ t404;
        state.w95 = w63 & ~(t406 ^ t191);
        state.w150 = t404 ^ t69;
        int t407 = t400 ^ t202;
        int t408 = t147 & t400;
        int t409 = w63 & (t406 & t187 ^ t408);
        int t410 = t187 | t408 ^ t69;
        int t411 = t399 ^ t408;
        state.w148 = t411 & t249 & w63;
        state.w122 = t187 & ~t411;
        state.w156 = ~t408 & t400;
        state.w147 = t147 ^ t408 & t153;
        int t412 = t196 | t400;
        state.w157 = w63 & ~(t402 ^ t412);
        int t413 = t400 | w55;
        state.w154 = t413;
        int t414 = w55 ^ (t196 | t413);
        int t415 = t413 & t210;
        state.w155 = t402 ^ t415;
        state.w138 = t415;
        int t416 = ~w55;
        int t417 = t413 & t416;
        state.w70 = w63 | t417;
        int t418 = t400 & t210;
        state.w132 = t418;
        state.w109 = w63 & ~(t196 | t417) ^ t418;
        // w91 is set to t400 & t416 inside the expression, and that same value masked by t210
        // becomes t419.
        int t419 = (state.w91 = t400 & t416) & t210;
        int t420 = t417 ^ t419;
        state.w73 = w63 | t420;
        int t421 = ~t326;
        state.w145 = (t420 ^ t203) & t421;
        state.w135 = t419;
        int t422 = t69 | t400;
        state.w64 = t412 & t199 ^ t418 | t326;
        state.w72 = (t413 ^ t403 ^ (w63 | t412) | t326) ^ (t407 ^ t398);
        int t423 = ~t147 & t400;
        int t424 = t400 & t153;
        int t425 = (t423 ^ t424) & t187 ^ t408;
        state.w99 = t1 & ~(t425 ^ t409);
        state.w85 = (t414 ^ (w63 | t417 ^ t418)) & t421;
        state.w67 = t422;
        int t426 = t404 ^ t422;
        state.w151 = t1 & ~(t425 ^ (t187 & ~(t423 ^ t405) ^ t426) & t199);
        state.w13 = t426 ^ t410 ^ w63;
        state.w160 = t424;
        int t427 = t400 | t147;
        state.w121 = t427;
        state.w90 = w63 & ~((t422 ^ t427) & t249 ^ t408);
        state.w120 = t427 & t401;
    }

    @Override
    public void onStatusChanged(int status) {
        int current = this.kind;
    }

    /**
     * Routes a log call to one of the logger's channels by level, then picks a channel method by
     * the number of arguments.
     */
    public void sendEvent(int level, String message, List args, boolean serviceSide, boolean clientSide) {
        // The level is turned into an ordinal and mapped through LogLevelMapping.ORDINALS, and the
        // resulting index, not the level itself, selects the case.
        int index = LogLevelMapping.ORDINALS[UnboxedEnums.ordinal(level)];
        ComponentBase component = (MeasurementService) delegate;
        LogChannel channel;
        switch (index) {
            case 1:
                channel = component.logger().verbose;
                break;
            case 2:
                // For indexes 2 and 3 serviceSide wins over clientSide. If both are true, the
                // service channel is chosen; if only clientSide is true, the client channel; if
                // neither, the plain error or warning channel.
                if (serviceSide) {
                    channel = component.logger().serviceError;
                    break;
                }
                if (!clientSide) {
                    channel = component.logger().error;
                    break;
                }
                channel = component.logger().clientError;
                break;
            case 3:
                if (serviceSide) {
                    channel = component.logger().serviceWarning;
                    break;
                }
                if (!clientSide) {
                    channel = component.logger().warning;
                    break;
                }
                channel = component.logger().clientWarning;
                break;
            case 4:
                channel = component.logger().info;
                break;
            // Any index other than 1 to 4 logs at debug.
            default:
                channel = component.logger().debug;
                break;
        }
        // One, two and three arguments each get a dedicated call. Zero or more than three
        // arguments log the message alone, and the arguments are not passed on.
        int count = args.size();
        if (count != 1) {
            if (count != 2) {
                if (count != 3) {
                    channel.log(message);
                    return;
                } else {
                    // The order differs by call: with three arguments the first one precedes the
                    // message, with two the message comes first, and with one the argument
                    // precedes the message. New cases must follow these same orders.
                    channel.logThreeArgs(args.get(0), message, args.get(1), args.get(2));
                    return;
                }
            }
            channel.logTwoArgs(message, args.get(0), args.get(1));
            return;
        }
        channel.logOneArg(args.get(0), message);
    }

    /**
     * The same null check and synchronized forwarding as pause.
     */
    @Override
    public synchronized void zzc() {
        AdEventListener listener = (AdEventListener) delegate;
        if (listener != null) {
            listener.zzc();
        }
    }

    /**
     * The view is forwarded only when a delegate is set; with a null delegate the call does
     * nothing.
     */
    @Override
    public synchronized void attachView(View view) {
        AdEventListener listener = (AdEventListener) delegate;
        if (listener != null) {
            listener.attachView(view);
        }
    }

    /**
     * Builds a kind-28 handler around length random bytes from the thread-local generator in
     * SecureRandomHolder. A length of 0 gives an empty array, and a negative length throws
     * NegativeArraySizeException.
     */
    public static MultiRoleHandler randomBytes(int length) {
        RandomThreadLocal localRandom = SecureRandomHolder.LOCAL_RANDOM;
        byte[] bytes = new byte[length];
        SecureRandomHolder.LOCAL_RANDOM.get().nextBytes(bytes);
        return new MultiRoleHandler(ImmutableBytes.copyOf(bytes), 28);
    }

    /**
     * Serializes the object to JSON text using the encoders and null-value setting from the
     * delegate config. An IOException is caught, and whatever already reached the StringWriter is
     * returned, which may be partial or empty text.
     */
    public String toJson(Object object) {
        StringWriter writer = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.delegate;
            JsonValueWriter json = new JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            json.add(object);
            json.finish();
            // finish() and then the flush of json.writer push pending output into the StringWriter
            // before toString reads it.
            json.writer.flush();
        } catch (IOException e) {
        }
        return writer.toString();
    }

    /**
     * Only a one-character code is looked up, by its first char; null, empty or longer strings all
     * give UNINITIALIZED. For example, "1" goes through fromCode('1') but "12" does not. Both
     * paths use kind 25.
     */
    public static MultiRoleHandler of(String code) {
        if (!TextUtils.isEmpty(code) && code.length() <= 1) {
            return new MultiRoleHandler(ConsentStatusCodes.fromCode(code.charAt(0)), 25);
        }
        return new MultiRoleHandler(ConsentStatus.UNINITIALIZED, 25);
    }

    /**
     * Uses the same kind 28 as randomBytes, with the bytes passed through ImmutableBytes.copyOf
     * first.
     */
    public static MultiRoleHandler ofBytes(byte[] input) {
        return new MultiRoleHandler(ImmutableBytes.copyOf(input), 28);
    }

    /**
     * Returns the value untouched; the refresh is a side effect that runs only when
     * REFRESH_ENABLED reads true.
     */
    @Override
    public Object passThrough(Object value) {
        if ((Boolean) FeatureSwitches.REFRESH_ENABLED.get()) {
            ((AdController) this.delegate).refresh();
        }
        return value;
    }

    /**
     * Success counterpart of onError, split by the same kinds.
     */
    @Override
    public void handle(Object value) {
        switch (this.kind) {
            // Kind 16 completes the pending result with the value cast to AdResponse, so a value
            // of another type throws ClassCastException.
            case 16:
                ((PendingResult) this.delegate).complete((AdResponse) value);
                return;
            case 22: {
                AdResult result = (AdResult) value;
                Flag flag = AdFlags.TRACK_RESPONSE_CODES;
                // With tracking on, records the response code, then stores the response timestamp
                // while holding the tracker's lock; with tracking off nothing is recorded.
                if ((Boolean) FlagRegistry.INSTANCE.flags.get(flag)) {
                    ((AdRequestSession) this.delegate).tracker.recordCode(result.response.details.code);
                    RequestTracker tracker = ((AdRequestSession) this.delegate).tracker;
                    long timestamp = result.response.details.timestamp;
                    synchronized (tracker.lock) {
                        tracker.lastTimestamp = timestamp;
                    }
                }
                return;
            }
            default: {
                // The default branch hands the value to the delegate function as a SQLiteDatabase.
                // Any Exception it throws is logged as a warning and not rethrown, so the failure
                // does not reach the caller.
                SQLiteDatabase database = (SQLiteDatabase) value;
                try {
                    ((DatabaseFunction) this.delegate).passThrough(database);
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Error executing function on offline buffered ping database: ");
                    sb.append(e.getMessage());
                    AdLog.warn(sb.toString());
                }
                return;
            }
        }
    }

    /**
     * Sets only kind. The delegate stays null until it is assigned through the public field, so
     * the null-checked forwarding methods do nothing until then.
     */
    public MultiRoleHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Creates the delegate the kind needs: 13 an EanWriter for encode, 14 a ParsableBuffer for
     * parseSubtitles, 18 an AtomicBoolean starting at false, and any other kind a
     * CompositeInfoSource.
     */
    public MultiRoleHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                delegate = new EanWriter(0);
                break;
            case 14:
                delegate = new ParsableBuffer();
                break;
            case 18:
                delegate = new AtomicBoolean(false);
                break;
            default:
                ProtoRuntime runtime = ProtoRuntime.INSTANCE;
                // Combines the shared GeneratedInfoSource with the static defaultValue. Static
                // fields are initialized when the class is initialized, before a constructor can
                // run, so defaultValue is already set here.
                MessageInfoSource[] sources = {GeneratedInfoSource.INSTANCE, defaultValue};
                CompositeInfoSource composite = new CompositeInfoSource(sources, 1);
                Charset charset = ProtoInternal.CHARSET;
                delegate = composite;
        }
    }

    /**
     * General form used by the factories. It stores delegate and kind as given, without checking
     * that they fit together.
     */
    public MultiRoleHandler(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public static final BasicInfoSource defaultValue = new BasicInfoSource(1);
    public static MultiRoleHandler instance;

    /**
     * Fixed at kind 27. matcher.getClass() throws NullPointerException on a null matcher, so a
     * null never reaches the delegate field.
     */
    public MultiRoleHandler(Matcher matcher) {
        this.kind = 27;
        matcher.getClass();
        this.delegate = matcher;
    }
}
