/*
 * Bundles many unrelated callbacks into one final class. The final int kind picks a branch in the
 * switch-based methods, and the public target field holds the one object that each method casts
 * and works on. Method groups encode protocol-buffer fields into a ProtoOutput, forward
 * view-parent calls to an AdComponentFrameLayout, swap a current entry under a lock, step a
 * RequestQueue, keep a list of shader programs, store app-link campaign ids, bridge a Task into a
 * CompletableFuture, finish a billing activity, run game timer actions and mix cipher state words.
 * The constructor that ran decides what target holds, so a method only works on an instance built
 * for its role; on any other instance the cast in that method meets the wrong type. target is
 * re-read on every call, so assigning it later redirects every following call.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.badlogic.gdx.physics.box2d.Body;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.gms.internal.play_billing.zzgp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pizzamedia.GameActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.inject.Provider;

import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.json.JSONObject;

public final class DispatchHolder implements AdComponentViewParentApi, ObjectHandler, RequestStepper,
        ResultTarget, BlockMixer, Provider<Object>, CurrentClearer, BillingResultHandler, ErrorListener, ActionCallback, OnCompleteListener {
    /**
     * Starts null. Because it is volatile, an assignment made by one thread is seen by readers on
     * other threads without any locking.
     */
    public static volatile DispatchHolder sharedInstance = null;
    public static final PoolSettings sharedPool = new PoolSettings(3);
    /**
     * Both constants go through the (Object, int) constructor with kind 1, so toString returns the
     * name string itself: TINK.toString() gives "TINK" and NO_PREFIX.toString() gives "NO_PREFIX".
     */
    public static final DispatchHolder TINK = new DispatchHolder("TINK", 1);
    public static final DispatchHolder NO_PREFIX = new DispatchHolder("NO_PREFIX", 1);
    /**
     * Selects the branch in handle (24, else the entry swap), deliverResult (18, 21, else a value
     * delivery), onAction (5, 6, 7, 8, 11, 12, else a position reset) and toString (1). The int
     * constructor also reads it, where kind 10 chooses the list target.
     */
    public final int kind;
    /**
     * Not final, and its type depends on the constructor: a ProtoOutput, a byte table, an
     * ArrayList of shader programs, a LazyValue, or whatever object the (Object, int) constructor
     * was given. Each method casts it again on every call.
     */
    public Object target;

    /**
     * Only kind is set here. target stays null until a caller assigns it, so any method that
     * dereferences target fails with a NullPointerException before then.
     */
    public DispatchHolder(int kind, boolean b) {
        this.kind = kind;
    }

    public void writeFixed32(int tag, int value) {
        ((ProtoOutput) target).writeFixed32(tag, value);
    }

    public void writeFixed64(int tag, long value) {
        ((ProtoOutput) target).writeFixed64(tag, value);
    }

    /**
     * The float's IEEE 754 bit pattern is sent as a fixed 32-bit field, so 1.0f goes out as
     * 0x3F800000. Unlike the methods around it, the value comes first and the tag second.
     */
    public void writeFloat(float value, int tag) {
        ((ProtoOutput) target).writeFixed32(tag, Float.floatToRawIntBits(value));
    }

    /**
     * A group is framed by a start tag (wire type 3) and an end tag (wire type 4) with the same
     * field number, and carries no length prefix. The schema writes the body through output.writer, the
     * holder linked back in the ProtoOutput constructor, so nested fields go through this same writer.
     */
    public void writeGroup(int tag, Object value, ProtoSchema schema) {
        ProtoMessage message = (ProtoMessage) value;
        ProtoOutput output = (ProtoOutput) target;
        // The start tag opens the group with wire type 3. If schema.writeTo throws, the matching
        // end tag is never written.
        output.writeTag(tag, 3);
        schema.writeTo(message, output.writer);
        // The end tag has wire type 4 and reuses the same tag number. A reader pairs it with the
        // start tag written above.
        output.writeTag(tag, 4);
    }

    public void writeUInt32(int tag, int value) {
        ((ProtoOutput) target).writeUInt32(tag, value);
    }

    public void writeUInt64(int tag, long value) {
        ((ProtoOutput) target).writeUInt64(tag, value);
    }

    public void writeMessage(int tag, Object value, ProtoSchema schema) {
        ProtoMessage message = (ProtoMessage) value;
        ProtoOutput output = (ProtoOutput) target;
        // The key packs the field number above the three-bit wire type 2 (length-delimited). For
        // example, tag 5 gives (5 << 3) | 2 = 42. Tags beyond 29 bits lose high bits in the shift.
        output.writeUInt32NoTag((tag << 3) | 2);
        // The length prefix must be known before the body is written, so
        // message.getSerializedSize(schema) computes the size up front. If it disagrees with what
        // schema.writeTo actually writes, the framing is corrupt.
        output.writeUInt32NoTag(message.getSerializedSize(schema));
        // The body is written after its length, through output.writer. The ProtoOutput constructor
        // of this class sets that field to the holder, so nested fields come back through these
        // same methods.
        schema.writeTo(message, output.writer);
    }

    /**
     * Enum values go out with the int32 encoding, so a negative enum number is written as a
     * sign-extended varint.
     */
    public void writeEnum(int tag, int value) {
        ((ProtoOutput) target).writeInt32(tag, value);
    }

    /**
     * Writes the same bytes as writeFixed64: a raw 64-bit little-endian field in the ProtoOutput.
     */
    public void writeFixed64Field(int tag, long value) {
        ((ProtoOutput) target).writeFixed64(tag, value);
    }

    @Override
    public void handle(Object obj) {
        // Only kind 24 runs a database function. Every other kind treats target as a
        // CurrentEntryHolder and obj as the entry that should become current.
        switch (kind) {
            case 24: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                try {
                    ((OfflineDatabaseFunction) target).run(database);
                } catch (Exception e) {
                    // A failing function is logged and not rethrown, so the caller carries on.
                    // String.valueOf turns a null message into the text "null".
                    AdLog.warn("Error executing function on offline signal database: ".concat(String.valueOf(e.getMessage())));
                }
                break;
            }
            default: {
                // Runs for every kind other than 24. It replaces the holder's current entry, tells
                // the listener and posts a follow-up task.
                CurrentEntryHolder holder = (CurrentEntryHolder) target;
                CurrentEntry incoming = (CurrentEntry) obj;
                // Everything below runs under the lock on the CurrentEntryHolder instance, which is the lock
                // clearCurrent takes, so a clear cannot interleave with a swap.
                synchronized (holder) {
                    CurrentEntry previous = ((CurrentEntryHolder) target).current;
                    // The previous entry is released with release() before it is replaced, so only one
                    // entry is current at a time.
                    if (previous != null) {
                        previous.release();
                    }
                    CurrentEntryHolder owner = (CurrentEntryHolder) target;
                    owner.current = incoming;
                    // The listener hears about the new owner before the follow-up task is posted
                    // and before incoming.start() runs.
                    EntryListener listener = incoming.listener;
                    if (listener != null) {
                        listener.onBecameCurrent(owner);
                    }
                    CurrentEntryHolder current = (CurrentEntryHolder) target;
                    // The follow-up task gets the new entry, the holder, its executor and its
                    // follow-up value. Whether it runs before incoming.start() depends on that
                    // executor, because execute may run it on the calling thread.
                    current.executor.execute(new FollowUpTask(incoming, current, current.executor, current.followUp));
                    // start() is called while the holder lock is still held, so clearCurrent waits
                    // until the new entry has started.
                    incoming.start();
                }
                break;
            }
        }
    }

    /**
     * Each view-parent method here passes the call through to a static helper on
     * AdComponentFrameLayout, with the frame held in target as its first argument. This overload
     * forwards the view, the index and the layout params unchanged.
     */
    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) target, view, index, params);
    }

    /**
     * Removes only the callbacks and messages posted with this request as the token. scheduleNext
     * posts its delayed step with that same token, so this cancels a pending step for the request.
     * The response argument is not used.
     */
    @Override
    public void cancelPending(StepRequest request, StepResponse response) {
        ((RequestQueue) target).handler.removeCallbacksAndMessages(request);
    }

    @Override
    public void bringChildToFront(View view) {
        // Forwards to the frame's helper so the frame itself handles the reordering of its
        // children.
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) target, view);
    }

    @Override
    public void deliverResult(Object obj) {
        // Kind 18 starts a JS engine session. Kind 21 and the default hand target to the receiver
        // passed in obj, the opposite direction from case 18.
        switch (kind) {
            case 18: {
                JsEngine engine = (JsEngine) obj;
                AdLog.debug("Getting a new session for JS Engine.");
                // getClass() throws a NullPointerException when engine is null, so a null engine
                // fails here, before any task is queued.
                engine.getClass();
                ((JsEngineOwner) target).executor.execute(new NewSessionTask(engine));
                break;
            }
            case 21: {
                ((DeliveredResultReceiver) obj).receive((DeliveredResult) target);
                break;
            }
            default: {
                ((DeliveredValueReceiver) obj).receive((DeliveredValue) target);
                break;
            }
        }
    }

    @Override
    public void scheduleNext(StepRequest request, StepResponse response) {
        RequestQueue scheduler = (RequestQueue) target;
        // A null token removes every callback and message on the handler, including pending steps
        // for other requests, before the next step is looked up.
        scheduler.handler.removeCallbacksAndMessages(null);
        ArrayList entries = scheduler.entries;
        int size = entries.size();
        int index = 0;
        int found = -1;
        // Linear scan that compares with ==, so the request must be the same object stored in a
        // RequestEntry. An equal copy is not found.
        while (true) {
            if (index >= size) {
                break;
            }
            if (request == ((RequestEntry) entries.get(index)).request) {
                found = index;
                break;
            }
            index++;
        }
        // An unknown request ends the call with nothing new posted. The handler has already been
        // cleared above.
        if (found == -1) {
            return;
        }
        int nextIndex = found + 1;
        // The step after the last entry gets null. For example, with three entries and the request
        // at index 2, nextIndex is 3 and next is null.
        RequestEntry next = nextIndex < entries.size() ? (RequestEntry) entries.get(nextIndex) : null;
        // The step is posted with the request as its token, 200 ms after the current uptime, so
        // cancelPending with the same request can still remove it before it runs.
        scheduler.handler.postAtTime(new RequestStep(this, next, response, request, 0), request, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Mixes the cipher state words in place; neither buffer is read or written.
     */
    @Override
    public void processBlock(byte[] input, byte[] output) {
        // Every input comes from CipherState fields and every result is stored back into them, so
        // the effect depends only on the state object. The method takes no lock, so calls that
        // share one CipherState must not overlap.
        CipherState state = (CipherState) target;
        int i = state.A;
        int o0 = state.o0;
        int i1 = state.J1;
        int i2 = state.Q;
        // Java precedence puts & above ^ above |, so this reads ((i & o0) ^ i1) | i2. The same
        // rule applies to every unparenthesized expression below.
        int i3 = i & o0 ^ i1 | i2;
        int u1 = state.u1;
        int i4 = ~u1;
        int e = state.e;
        int i5 = ~e;
        int i6 = i & i5;
        int i7 = state.Y;
        int i8 = i7 ^ i6 ^ state.O1;
        int i9 = ~state.z2 & i ^ state.C2 ^ state.I1 ^ state.s2;
        // o0 was copied from state.o0 at the start. The field is overwritten further down, and the
        // earlier local keeps the old value for this use.
        int i10 = o0 ^ i6 ^ state.W0 ^ state.S1;
        int i11 = ~i7 & i ^ state.S ^ state.m0;
        int i12 = i1 & i ^ state.y2;
        int i13 = state.m2 ^ i12;
        int i14 = i12 & i2 ^ state.t0;
        int i15 = i2 & ~(state.E2 ^ i) ^ state.x1 | u1;
        int s1 = state.s1;
        int i16 = state.y1 ^ s1 ^ state.X0 ^ state.E0 ^ state.f;
        int v = state.v;
        int i17 = v | i16;
        int i18 = state.L;
        int i19 = i18 | i17;
        int i20 = ~i18;
        int i21 = i16 & v;
        int i22 = i18 | i21;
        int i23 = i17 & ~v ^ i22;
        int i24 = state.j2 ^ i23;
        int i25 = state.D;
        int i26 = i25 & i22;
        int i27 = i21 & i20;
        int i28 = ~(i21 ^ i27) & i25;
        int i29 = state.Y1;
        int i30 = ~i16;
        int i31 = i29 & i30;
        int i32 = state.X ^ i31;
        int r1 = state.r1;
        int i33 = i32 | r1;
        int i34 = state.H;
        int i35 = ~i31 & i34;
        int i36 = i16 | i31;
        int i37 = ~r1;
        // state.C is updated by XOR with its own previous value, so its result accumulates across
        // calls instead of being replaced.
        state.C = i36 ^ state.C;
        int i38 = i34 & i36;
        int i39 = i30 & i34;
        int i40 = state.Z;
        // Parses as ((i36 ^ i34) ^ (r1 | i39)) | i40, with the OR of i40 applied last.
        int i41 = i36 ^ i34 ^ (r1 | i39) | i40;
        int i42 = i16 ^ v;
        int i43 = ~i42 & i25;
        int i44 = state.G0;
        int i45 = i42 & i20;
        int i46 = ~(v ^ i45) & i25;
        int i47 = i24 ^ i44 & (i16 ^ i46);
        int i48 = ~(i21 ^ i22 ^ i46) & i44;
        int i49 = (i43 ^ i23) & i44 ^ (i16 ^ i45 ^ ~(i42 ^ i19) & i25);
        int i50 = r1 | i49;
        int i51 = i49 & r1;
        int i52 = i42 ^ i27;
        int i53 = i28 ^ i52 ^ ~(i17 & i20 ^ i16 ^ i43) & i44;
        int i54 = (r1 | i53) ^ i47 ^ state.e1;
        // state.e1 is read on the right-hand side and then replaced. i54 holds the new value for
        // the later steps.
        state.e1 = i54;
        int i55 = state.P0;
        int i56 = i55 ^ i54;
        int i57 = state.i2 ^ (i53 & r1 ^ i47);
        state.i2 = i57;
        // The chained assignment evaluates the right side with the old P, p1 and B1 before storing
        // P. p1 and B1 are only replaced on the next lines, so moving them above this line would
        // change the result.
        int i58 = state.P = state.p1 & i57 ^ state.B1 ^ state.P;
        int i59 = state.M;
        state.p1 = i57 ^ i59;
        int i60 = state.B1 = i59 & i57;
        int i61 = ~state.g;
        int i62 = state.r2 ^ i61 & i57 ^ i44;
        state.G0 = i62;
        int i63 = ~i57;
        // The old state.g was already read into i61 above. Both r2 and g now receive the same new
        // value.
        state.r2 = state.g = i59 & i63;
        int i64 = ~state.g0;
        int q2 = state.q2;
        int i65 = state.F = i57 & i64 ^ q2 ^ state.F;
        state.g0 = i60;
        int i66 = state.F0 = q2 ^ state.F0 & i63 ^ i29;
        int i67 = state.I;
        int i68 = i52 ^ i26 ^ i48;
        int i69 = i68 ^ i50 ^ i67;
        state.I = i69;
        int i70 = state.f2 = i10 & i69 ^ state.q0 ^ state.f2;
        int i71 = state.h = i13 ^ i15 ^ i69 & i9 ^ state.h;
        int i72 = state.V = ~i11 & i69 ^ state.w0 ^ state.V;
        int i73 = i8 ^ i3 & i4 ^ ~i14 & i69 ^ v;
        // state.v is overwritten only after its old value, captured in the local v, has been used
        // in every expression up to here that needs it.
        state.v = i73;
        int i74 = i68 ^ i51 ^ state.T1;
        state.T1 = i74;
        int i75 = state.k1 & i74;
        int p2 = state.p2;
        int i76 = i75 ^ p2;
        int i77 = i62 | i73;
        int i78 = state.i0 & i74;
        int i79 = state.T0;
        int i80 = i78 ^ i79;
        int c1 = state.c;
        int i81 = ~c1;
        int i82 = state.D0;
        int i83 = ~i82 & i74 ^ state.t2 | c1;
        int i84 = state.M1;
        int t = state.t;
        int i85 = ~i84 & i74 ^ t | c1;
        int i86 = (~state.Q0 & i74 ^ i84) & c1;
        int i87 = state.e0 & i74;
        int i88 = state.O ^ i87;
        int i89 = i82 ^ (i74 | p2);
        int i90 = state.Y0 ^ i74;
        int i91 = state.l2 & i74 ^ i79 | c1;
        int i92 = ~i74 & t | c1;
        int i93 = state.R0 ^ ~i79 & i74;
        int i94 = ~state.y;
        int i95 = state.u0 ^ i94 & i74;
        int i96 = ~state.G1;
        int i97 = t ^ i74;
        int i98 = state.c2 ^ i96 & i74 | c1;
        int i99 = i74 & state.B2 ^ state.D2;
        int i100 = i29 | i16;
        int i101 = i34 & ~i100;
        int i102 = i31 ^ i101;
        int i103 = i29 & i16;
        int i104 = ~i29 & i16;
        state.R0 = i104;
        int i105 = i36 & i37;
        int i106 = i16 ^ i35 ^ i33;
        int i107 = i40 | (i31 ^ i39) & i37 ^ i104;
        int i108 = ~i104;
        int i109 = i108 & i16;
        int i110 = r1 | i109;
        int i111 = i40 | i39 ^ ~(i104 ^ i34 & i108) & r1;
        int i112 = state.N0;
        int i113 = i31 ^ i38;
        state.v2 = i112 ^ i109 ^ i41;
        int i114 = i99 ^ i98;
        int i115 = i88 ^ i91;
        int i116 = i90 ^ i85;
        int i117 = i89 ^ i86;
        int i118 = i89 ^ i83;
        int i119 = i76 ^ i80 & i81;
        int i120 = i104 ^ i34 & i104;
        // state.o0 gets its new value here. The local o0 read at the start still holds the
        // previous one.
        state.o0 = i40 | i120 ^ i105;
        int i121 = ~i40;
        int i122 = i29 ^ i16;
        int t1 = state.t1;
        int i123 = ~(i100 ^ i101 ^ (i122 ^ i35) & i37 ^ (i120 ^ i110) & i121) & t1
                ^ ((i40 | i109 ^ i120 & r1) ^ (i113 ^ (r1 | i120))) ^ state.F1;
        state.F1 = i123;
        int i124 = i & i123;
        int i125 = ~i69;
        int b1 = state.b1;
        int i126 = b1 | i124 & i125;
        int k = state.k;
        int i127 = k ^ i123;
        int i128 = i & i127;
        int i129 = i127 ^ i;
        int i130 = ~i123;
        int i131 = k & i130;
        int i132 = i & i131;
        int i133 = k ^ i132;
        int i134 = b1 | k ^ (i133 | i69);
        int i135 = ~i132 & i69;
        int i136 = k ^ i135;
        int i137 = ~b1;
        int i138 = i ^ i132 & i69;
        int i139 = i & i130;
        int i140 = (i123 ^ i139) & i125;
        int i141 = b1 | i ^ i140;
        int i142 = ~i116 & i123 ^ i117 ^ i18;
        // The old state.L is still in the local i18, which the expression on the right reads
        // before the field is replaced.
        state.L = i142;
        int i143 = i71 ^ i142;
        int i144 = i71 & i142;
        int i145 = i & ~i131;
        int i146 = ~i144;
        int i147 = ~i71;
        // Sets state.X0 and keeps the same value in i148. The old X0 was consumed at the start,
        // into i16.
        int i148 = state.X0 = i142 & i147;
        int i149 = state.t0 = i71 | i142;
        int i150 = ~i142;
        int i151 = i71 & i150;
        int i152 = ~i115 & i123 ^ i118 ^ state.L0;
        state.L0 = i152;
        int i153 = k | i123;
        int i154 = state.p0 = i114 ^ ~i119 & i123 ^ state.p0;
        int i155 = ~i139 & i69;
        int i156 = state.E1;
        int i157 = i72 & i65;
        int i158 = state.E1 = i153 ^ i ^ (i & (i123 & k) ^ i131) & i69 ^ i134
                ^ c1 & ~(i133 ^ (i153 ^ i128 | i69) ^ ((i127 ^ i124 | i69) ^ k) & i137) ^ i156;
        int i159 = i93 ^ i92 ^ ~(i97 ^ i95 & i81) & i123 ^ state.p;
        state.p = i159;
        int i160 = ~k & i123;
        int i161 = ~i160;
        int i162 = c1 & ((i & ~i153 ^ i131) & i125 ^ (b1 | i160 ^ i140)) ^ (i127 ^ i135 ^ i138 & i137) ^ state.N;
        state.N = i162;
        int i163 = i162 & i65;
        int i164 = i72 & i163;
        int i165 = c1 & ~(i136 ^ (b1 | ~(i123 & i161) & i69));
        int i166 = ~i162;
        int i167 = i72 & i166;
        int i168 = i65 ^ i167 | i152;
        int i169 = ~(i162 ^ i164) & i152;
        // The inner assignment stores i162 & i71 into G1 first, and D0 then becomes the complement
        // of that value ANDed with i71. The old D0 and G1 were read earlier, into i82 and i96.
        state.D0 = ~(state.G1 = i162 & i71) & i71;
        state.p2 = i162 & i147;
        int i170 = i65 ^ i162;
        int i171 = i72 & ~i170;
        int i172 = i152 & (i65 ^ i171);
        int i173 = ~i152;
        int i174 = i72 & i170;
        state.u2 = i162 & i159;
        int i175 = i65 | i162;
        int i176 = i175 ^ i167;
        int i177 = i176 | i152;
        int i178 = i72 & ~i175 ^ i163;
        int i179 = i152 & i178;
        state.b = i71 & i166;
        int i180 = i65 & i166;
        int i181 = i180 | i152;
        int i182 = (i180 ^ i157) & i173;
        int i183 = i72 & ~i180;
        int i184 = i180 | i162;
        int i185 = i72 & i184;
        int i186 = i152 & (i184 ^ i171);
        int i187 = state.E2 = i162 | i71;
        int i188 = i65 ^ i182;
        int i189 = i149 & i150;
        int i190 = i123 ^ i145;
        int i191 = (i31 ^ i35) & i37;
        // W0 is assigned inside the expression, and j1 becomes W0 ORed with i159.
        state.j1 = (state.W0 = i187 & i147) | i159;
        int i192 = ~i65 & i162;
        int i193 = (i192 ^ i157) & i173;
        int i194 = i72 ^ i193;
        int i195 = i72 & i192;
        state.Z1 = i162 ^ i71;
        int i196 = i113 & i37;
        int i197 = state.e0 = i137 & (i155 ^ i & i160) ^ (i129 ^ i69 & i161) ^ i165 ^ i34;
        int i198 = i170 ^ i157;
        int i199 = i162 ^ i157;
        int i200 = i153 ^ i & i161;
        int i201 = c1 & ~(i69 & ~i200 ^ i190 ^ i141) ^ (i133 ^ i69 & i200 ^ i126) ^ state.T;
        state.T = i201;
        int i202 = i122 ^ i101;
        int i203 = i71 & i201;
        int i204 = i34 & ~i122;
        int i205 = state.u ^ (i122 ^ i39 ^ i191 ^ i111 ^ t1 & ~(i102 ^ (i29 ^ i204) & i121));
        state.u = i205;
        int i206 = (e | i205) & i5;
        int i207 = ~i189;
        int i208 = state.K;
        int i209 = i208 | i206;
        int i210 = e ^ i209;
        int i211 = ~i208;
        int i212 = state.K1;
        int i213 = ~(e & ~i205 & i211 ^ i206) & i212;
        int i214 = i205 & e;
        int i215 = e & ~i214;
        int i216 = i208 | i215;
        int i217 = i205 & i5;
        int i218 = ~(i217 ^ i209) & i212;
        int i219 = i217 & i211;
        int i220 = i212 & i205;
        int i221 = i205 ^ e;
        int i222 = i212 & i221;
        int i223 = ~i219 & i212;
        int m = state.m;
        int i224 = i208 | i221;
        int i225 = i205 ^ i224 ^ i213 ^ (i210 ^ i222) & m;
        int i226 = u1 & ~i225;
        int i227 = i225 & i4;
        int i228 = ~(e ^ i224) & i212;
        int i229 = m & (i209 ^ i228);
        int l0 = state.l0;
        int i230 = (i184 ^ i185) & i173;
        int i231 = i193 ^ i192;
        int i232 = i174 ^ i186;
        int i233 = i199 ^ i182;
        int i234 = i180 ^ i174 ^ i168;
        int i235 = i178 ^ i198 & i173;
        int i236 = i176 ^ i169;
        int i237 = i174 ^ i177;
        int i238 = (i163 ^ i171) & i173;
        int i239 = i162 ^ i172;
        int i240 = i106 ^ i107;
        int i241 = i215 ^ i219;
        int i242 = i241 ^ i218 ^ i229;
        int i243 = i226 ^ i242 ^ l0;
        // Like other state words such as e1, T1 and F1, l0 is combined with its own previous value
        // before being stored back.
        state.l0 = i243;
        int i244 = i192 ^ i164;
        int i245 = i202 ^ i196;
        int i246 = i162 ^ i244 & i173;
        int i247 = ~i233;
        int i248 = i192 ^ i183 ^ i181;
        int i249 = ~i188;
        int i250 = ~i238;
        int i251 = ~(i244 ^ i179);
        int i252 = i243 & i194;
        int i253 = state.b0 = i227 ^ i242 ^ state.b0;
        int i254 = i241 ^ i223 ^ m & (i214 ^ i216 ^ i222);
        int l = state.l;
        int i255 = ~(e ^ i228) & m ^ (i221 ^ i209 ^ i220);
        int i256 = u1 & ~i254 ^ i255 ^ l;
        state.l = i256;
        int i257 = ~i58;
        int i258 = i256 & i257;
        int i259 = i58 ^ i258;
        int i260 = i256 & i58;
        int i261 = i58 ^ i260;
        int i262 = ~i158;
        int i263 = i254 & i4 ^ i255 ^ t1;
        state.T0 = i263;
        int i264 = ~i66;
        int i265 = i263 & i264;
        int i266 = i265 | i66;
        int i267 = i263 | i66;
        int i268 = i154 | i267;
        int i269 = i263 ^ i66;
        int i270 = i66 & i263;
        int i271 = ~i263;
        int i272 = i66 & i271;
        state.j2 = i272 ^ i268;
        int i273 = ~i272;
        int i274 = i66 & i273;
        int i275 = i240 ^ t1 & (i245 ^ (i103 ^ i34 & i122 ^ state.v1) & i121) ^ state.C1;
        state.C1 = i275;
        int a = state.a;
        int i276 = a ^ i275;
        int i277 = i208 | i275;
        int i278 = state.W;
        int i279 = state.L1;
        int i280 = state.E;
        int i281 = ~i278 & i275 ^ i279 | i280;
        int a1 = state.a1;
        int i282 = ~i275;
        int i283 = state.F2;
        int i284 = i280 | i283 ^ a1 & i282;
        int i285 = ~state.a2 & i275 ^ state.d;
        int o = state.o;
        int i286 = state.s ^ i275 & o | i280;
        int i287 = i275 & a1 ^ a1;
        int i288 = ~i280;
        int i289 = ~i55 & i275;
        int i290 = i54 & i289;
        int i291 = ~i279 & i275 ^ i278 | i280;
        int i292 = ~i283;
        int i293 = i289 & i208;
        int i294 = ~state.g2 & i275 ^ state.H1 ^ state.r;
        int i1100 = state.i1;
        int i295 = (i289 ^ i54) & i208 & i292;
        int i296 = i261 & i262;
        int i297 = i170 ^ i195;
        int i298 = i294 ^ (i287 ^ i287 & i288 | i59) ^ i1100;
        state.i1 = i298;
        int i299 = i58 ^ i298;
        int i300 = i185 & i173;
        int i301 = i299 ^ i256 | i158;
        int i302 = ~i299 & i256;
        int i303 = i299 ^ i302 | i158;
        int i304 = i257 & i298;
        int i305 = i259 ^ i158 & (i304 ^ i258);
        int i306 = ~i304;
        int i307 = ~(i298 & i306) & i256 ^ i304 | i158;
        int i308 = i256 ^ i304 & i262;
        int i309 = i304 ^ i256;
        int i310 = i256 & i304 & i262;
        int i311 = i306 & i256 ^ i299;
        int i312 = i311 | i158;
        int i313 = i311 ^ i158;
        int i314 = i259 ^ (i309 | i158);
        int i315 = ~i298 & i58;
        int i316 = i298 | i315;
        int i317 = i256 & i316;
        int i318 = i158 & i316;
        int i319 = i304 ^ i317 ^ i158;
        int i320 = i298 ^ i317 | i158;
        int i321 = i256 & i315;
        int i322 = i256 & i298;
        int i323 = i58 & i298;
        int i324 = i323 ^ i256;
        int i325 = (i316 ^ i256 & ~(i58 | i298)) & i262;
        int i326 = (~state.S0 & i275 ^ state.U0) & i288;
        int i327 = i55 ^ i275;
        int i328 = i283 | i327 ^ i293;
        int i329 = i54 & i275;
        int i330 = i55 & i275;
        int i331 = i208 | i330 ^ i329;
        int i332 = ~i330;
        int i333 = i54 & i332;
        int i334 = i54 & i330;
        int i335 = (i289 ^ i334) & i211;
        int i336 = i54 & ~(i332 & i275);
        int i337 = state.n1
                ^ (i327 ^ (i208 | i334) ^ (i330 ^ i333) & i292 ^ (i212 | i275 ^ i333 ^ (i289 ^ i333) & i211 ^ i295));
        state.n1 = i337;
        int i338 = i260 ^ i296;
        int i339 = i154 | i272 ^ i337 & i266;
        int i340 = i337 & i273;
        int i341 = i272 ^ i340;
        int i342 = i154 | i341;
        state.U1 = i340;
        int i343 = i337 & i272;
        int i344 = i66 ^ i343;
        int i345 = i337 & i263;
        int i346 = i269 ^ i345;
        int i347 = i154 | i346;
        state.y1 = i337 & i269 ^ i268;
        int i348 = (i322 ^ i307) & i337;
        int i349 = i297 ^ i300;
        int i350 = i315 ^ i302 ^ i296;
        int i351 = i325 ^ (i315 ^ i317);
        int i352 = i324 ^ i312;
        int i353 = i323 ^ i322 ^ i303;
        int i354 = i304 ^ i321 ^ i320;
        int i355 = i309 ^ i318;
        int i356 = i243 & i236;
        int i357 = i243 & i231;
        int i358 = i199 ^ i230;
        state.n0 = i337 & i265;
        int i359 = ~i154;
        state.N1 = i344 ^ i345 & i359;
        state.X = i341 ^ (i154 | i265 ^ i337);
        state.d = (i272 ^ i343) & i359;
        state.i0 = ~i337 & i154;
        int i360 = i337 & i271;
        int i361 = i66 ^ i360;
        state.M0 = i346 ^ i361 & i154;
        state.w1 = i361 ^ i347;
        state.Q1 = i267 ^ i337 & i270 ^ i347;
        state.m2 = i263 ^ i337 & i264 ^ (i263 ^ i343 | i154);
        state.o = i70 & (i308 ^ ~i301 & i337) ^ (~i310 & i337 ^ i313) ^ o;
        state.r = (i154 | i274 ^ ~i269 & i337) ^ (i267 ^ i360);
        state.i = i263 ^ i345 ^ i342;
        state.b1 = i348 ^ i352 ^ (i305 ^ ~i353 & i337) & i70 ^ b1;
        // S is assigned inside the parentheses, and e2 receives its bitwise complement. The line
        // after does the same for s1 and l2.
        state.e2 = ~(state.S = ~i354 & i337 ^ i351 ^ i70 & ~(i337 & i350 ^ i338) ^ state.y0);
        state.l2 = ~(state.s1 = i70 & ~(i355 ^ ~i314 & i337) ^ (i351 ^ (i319 | i337)) ^ i208);
        int i362 = i285 ^ i281;
        int i363 = i239 ^ i252;
        int i364 = i234 ^ i243 & i251;
        int i365 = i232 ^ i243 & i237;
        int i366 = i235 ^ i243 & i250;
        state.a0 = i269 ^ i337 ^ i339;
        int i367 = i248 ^ i356;
        int i368 = i246 ^ i357;
        int i369 = state.R1;
        int i370 = i358 ^ i243 & i247;
        int i371 = i283 | i55 ^ (i275 ^ i329) & i211;
        int i372 = i54 & i282;
        int i373 = i372 & i211;
        int i374 = state.B;
        // The chained assignment stores Z and keeps the same value in i375. The old state.Z was
        // read at the start into i40, which this expression still uses.
        int i375 = state.Z = (i59 | i283 ^ i369 & i275 ^ i291) ^ (~a & i275 ^ i374 ^ i284) ^ i40;
        int i376 = ~i197;
        int i377 = (a1 ^ ~state.v0 & i275) & i288;
        int i378 = i362 ^ ~i59 & (~state.A1 & i275 ^ state.f0 ^ i326) ^ state.d0;
        state.d0 = i378;
        state.s2 = ~(state.u1 = i364 ^ ~(i349 ^ i243 & i249) & i378 ^ u1);
        state.E0 = ~(state.m0 = i378 & i363 ^ i366 ^ i283);
        state.w2 = ~(state.I0 = ~i368 & i378 ^ i365 ^ state.I0);
        state.k = i378 & i370 ^ i367 ^ k;
        int i379 = state.H0 = i275 ^ i54 ^ i331;
        int i380 = i55 | i275;
        int i381 = i54 & ~i380;
        int i382 = i56 ^ (i55 ^ i381) & i211 ^ i328;
        int i383 = (i55 ^ (i289 ^ i381) & i208 ^ i371 | i212)
                ^ (i330 ^ i381 ^ (i208 | i54 & i380 ^ i380) ^ (i380 ^ i290) & i292) ^ i16;
        state.f = i383;
        int i384 = ~i62;
        int i385 = i383 & i376;
        state.s = i385;
        int i386 = i375 & i376;
        state.k2 = i385 ^ i386;
        state.W = i385 ^ i375;
        int i387 = i383 & i384;
        int i388 = i73 ^ i387;
        int i389 = ~i73;
        int i390 = i383 ^ i73;
        int i391 = i62 | i390;
        int i392 = i375 & i383;
        state.a = i392;
        int i393 = i375 & i385;
        int i394 = i375 & ~(~i385 & i383);
        int i395 = ~i383;
        int i396 = i375 & i395;
        // Y1 was read at the start into i29. The new value is stored here, and no later line reads
        // the old one.
        int i397 = state.Y1 = i390 ^ (i62 | i383);
        int i398 = i73 | i383;
        int i399 = i62 | i398;
        int i400 = i398 & i389;
        int i401 = state.u0 = i62 | i400;
        int i402 = i197 | i383;
        state.h2 = i402 ^ i375;
        int i403 = i375 & ~i402;
        state.z2 = i197 ^ i403;
        state.B2 = i403;
        state.L1 = i263 & ~(i402 ^ i386);
        state.t = i385 ^ i396;
        int i404 = i383 & i73;
        int i405 = ~i404 & i73;
        int i406 = i62 | i405;
        int i407 = state.J1 = i404 ^ i77;
        int i408 = i197 & i395;
        state.k1 = i408;
        int i409 = i375 & ~i408;
        state.g2 = i394 ^ i408;
        state.S0 = i408 ^ i392;
        state.M1 = i408 ^ i393;
        int i410 = i408 | i383;
        state.y2 = i410 ^ i393;
        state.O1 = i263 & (i410 ^ i409);
        state.v1 = i409 ^ i408;
        state.s0 = i375 & i408 ^ i385;
        state.I1 = i408 ^ i396;
        state.b2 = i408 ^ i375;
        state.K0 = i197 ^ i392;
        int i411 = i197 ^ i383;
        state.R = i197 ^ i375 & i411;
        state.O0 = i411 ^ i375;
        state.x2 = i411 ^ i396;
        int i412 = i73 & i395;
        int i413 = i62 ^ i383;
        int i414 = i380 & i282;
        state.V0 = i414;
        int i415 = ~i212;
        int i416 = ((i336 ^ (i208 | i414)) & i292 ^ (i275 ^ i372 ^ i335)) & i415 ^ i382 ^ state.l1;
        state.l1 = i416;
        int i417 = i152 & ~i416;
        state.K = i417;
        state.c2 = i152 ^ i416;
        int i418 = i405 ^ i391;
        int i419 = i201 & i207;
        int i420 = i142 & i146;
        int i421 = state.X1 = i416 | i152;
        state.D1 = i417;
        state.o1 = i421;
        state.f1 = i417;
        state.J = i158 & ~((i152 ^ i417) & i298);
        int i422 = i400 ^ i399;
        int i423 = i405 ^ i406;
        int i424 = i390 & i384;
        int i425 = (i374 ^ i275 & ~state.A0 ^ i377 | i59) ^ (i276 ^ i286) ^ i25;
        state.D = i425;
        int i426 = ~i425;
        int i427 = i149 & i426;
        int i428 = i201 | i142 ^ i427;
        int i429 = i151 & i426;
        int i430 = i151 ^ i429;
        state.a2 = i430;
        int i431 = ~i201;
        int i432 = i142 & (i383 & i389 & i425 ^ i423);
        int i433 = ~(i71 ^ (i425 | i149)) & i201;
        int i434 = ~i424;
        int i435 = state.H1 = i148 & i426;
        int i436 = i142 ^ (i425 | i142);
        state.S1 = i436 ^ i430 & i431 ^ i253 & ~(i436 ^ i203);
        int i437 = ~(i425 | i71) & i201;
        state.g1 = (state.n = i435 ^ i437) ^ i253 & (i148 ^ i437);
        state.A0 = i253 & ~(i142 ^ i437) ^ ((state.q0 = i149 ^ (i425 | i420)) ^ i419);
        int i438 = i143 ^ i425;
        state.x1 = i438;
        int i439 = i144 & i426;
        int i440 = i151 ^ i439;
        state.U0 = i440;
        int i441 = state.v0 = i440 ^ i428;
        int i442 = state.h1 = i413 ^ i425 & i388;
        state.Y0 = i253 & (i440 ^ i203) ^ (state.r0 = i201 | i425);
        state.f0 = i442 ^ i142 & ((i425 | i391) ^ i412);
        state.J0 = i434 & i425 ^ i422 ^ i142 & ~(i401 ^ i425 & i412);
        state.C2 = (state.R1 = i397 ^ (i412 ^ i387) & i425) ^ i142 & ~(i423 ^ i418 & i426);
        state.A2 = i407 ^ ~(i405 ^ i424) & i425 ^ i432;
        state.A1 = (state.a1 = (i148 ^ i427) & i431 ^ i438) ^ i253 & ~((i143 ^ i429) & i431 ^ i430);
        state.B = i253 & ~((state.t2 = i149 ^ (i425 | i143)) ^ i433) ^ (i436 & i431 ^ i438);
        state.V1 = i253 & ((i71 ^ i71 & i426) & i431 ^ i425) ^ i441;
        state.q2 = i253 & ~(i429 & i201) ^ (~i439 & i201 ^ i438);
        int i443 = i54 & (i55 & i282);
        state.Q0 = i443;
        // D2 and w0 are assigned inside the expression, and x is then XORed with D2, so x also
        // accumulates across calls.
        state.x = (state.D2 = (state.w0 = i379 ^ (i283 | i443 ^ i373)) ^ (i414 ^ (i283 | i443 ^ i277)) & i415) ^ state.x;
        // N0's old value was read into i112 earlier in the method, and it is replaced here only at
        // the end.
        state.N0 = i204;
    }

    /**
     * Returns null when CrashShield reports this instance as blocked, or when loading the
     * preferences throws. The throwable goes to CrashShield.block instead of the caller.
     */
    public SharedPreferences getPreferences() {
        if (CrashShield.isBlocked(this)) {
            return null;
        }
        try {
            // For instances built through the int constructor with a kind other than 10, target is
            // the LazyValue over AppLinkPreferences.INSTANCE, so this reads from that source.
            Object preferences = ((LazyValue) target).get();
            // If this check throws, the catch below handles it like any other failure and the
            // method returns null.
            SdkUtil.checkExpressionNotNull(preferences, "<get-preferences>(...)");
            return (SharedPreferences) preferences;
        } catch (Throwable e) {
            CrashShield.block(this, e);
            return null;
        }
    }

    public void handleAppLinkIntent(Activity activity) {
        // While CrashShield reports this instance as blocked, the app-link handling is skipped
        // entirely.
        if (CrashShield.isBlocked(this)) {
            return;
        }
        try {
            SdkUtil.checkParameterNotNull(activity, "activity");
            // An intent without a data URI ends the call, and nothing is stored.
            Uri data = activity.getIntent().getData();
            if (data == null) {
                return;
            }
            Intent intent = activity.getIntent();
            SdkUtil.checkExpressionNotNull(intent, "activity.intent");
            // Both the URI and the intent go along, so storeCampaignIds can fall back to the
            // intent's extras when the URI carries no ids.
            storeCampaignIds(data, intent);
        } catch (Throwable e) {
            // Any throwable, including a failed null check above, is handed to CrashShield instead
            // of reaching the activity.
            CrashShield.block(this, e);
        }
    }

    @Override
    public Object get() {
        // The value returned is the context's package name, not the context itself.
        String packageName = ((PackageContext) target).context.getPackageName();
        // A null package name turns into a NullPointerException with this message instead of a
        // null return.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    public synchronized void loadShaderProgram(ShaderProgram shaderProgram) {
        // A null program is rejected before any list access.
        if (shaderProgram == null) {
            throw new IllegalArgumentException("pShaderProgram must not be null!");
        } else if (shaderProgram.compiled) {
            EngineLog.warn("Loading an already compiled " + ShaderProgram.class.getSimpleName() + ": '" + shaderProgram.getClass().getSimpleName() + "'. '" + shaderProgram.getClass().getSimpleName() + "' will be recompiled.");
            shaderProgram.compiled = false;
        }
        // contains compares with equals, so a program already in the list is not added a second
        // time. Loading one compiled program twice logs both warnings on the second call.
        if (((ArrayList) target).contains(shaderProgram)) {
            EngineLog.warn("Loading an already loaded " + ShaderProgram.class.getSimpleName() + ": '" + shaderProgram.getClass().getSimpleName() + "'.");
            return;
        }
        ((ArrayList) target).add(shaderProgram);
    }

    @Override
    public void clearCurrent() {
        // Uses the same CurrentEntryHolder lock as the swap in handle, so clearing and swapping
        // never run at the same time.
        synchronized ((CurrentEntryHolder) target) {
            ((CurrentEntryHolder) target).current = null;
        }
    }

    public synchronized void loadDefaultShaders() {
        // The programs are registered in a fixed order: colored, colored-textured, textured with
        // uniform color, textured, texture select, then interpolated texture select.
        loadShaderProgram(ShaderProgram.colored());
        loadShaderProgram(ShaderProgram.coloredTextured());
        // Created on first use and kept in a static field. The fragment shader multiplies u_color
        // by the texture sample.
        if (ShaderProgram.texturedUniformColor == null) {
            ShaderProgram.texturedUniformColor = new ShaderProgram("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec2 a_textureCoordinates;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", "precision lowp float;\nuniform sampler2D u_texture_0;\nuniform vec4 u_color;\nvarying mediump vec2 v_textureCoordinates;\nvoid main() {\n\tgl_FragColor = u_color * texture2D(u_texture_0, v_textureCoordinates);\n}", 5);
        }
        loadShaderProgram(ShaderProgram.texturedUniformColor);
        loadShaderProgram(ShaderProgram.textured());
        // Created on first use. The fragment shader takes its sample from u_texture_0 when
        // u_textureselect_texture_0 is true, and from u_texture_1 otherwise.
        if (ShaderProgram.textureSelect == null) {
            ShaderProgram.textureSelect = new ShaderProgram("uniform mat4 u_modelViewProjectionMatrix;\nattribute vec4 a_position;\nattribute vec2 a_textureCoordinates;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * a_position;\n}", "precision lowp float;\nuniform sampler2D u_texture_0;\nuniform sampler2D u_texture_1;\nuniform bool u_textureselect_texture_0;\nvarying mediump vec2 v_textureCoordinates;\nvoid main() {\n\tif (u_textureselect_texture_0) {\n\t\tgl_FragColor = texture2D(u_texture_0, v_textureCoordinates);\n\t} else {\n\t\tgl_FragColor = texture2D(u_texture_1, v_textureCoordinates);\n\t}\n}", 4);
        }
        loadShaderProgram(ShaderProgram.textureSelect);
        // The vertex shader mixes the xy of a_position_0 and a_position_1 by
        // u_position_interpolation_mix_0, so 0 gives the first position and 1 the second. The
        // fragment side is the same texture select.
        if (ShaderProgram.interpolatedTextureSelect == null) {
            ShaderProgram.interpolatedTextureSelect = new ShaderProgram("uniform mat4 u_modelViewProjectionMatrix;\nuniform float u_position_interpolation_mix_0;\nattribute vec4 a_position_0;\nattribute vec4 a_position_1;\nattribute vec2 a_textureCoordinates;\nvarying vec2 v_textureCoordinates;\nvoid main() {\n\tvec4 position = vec4(0, 0, 0, 1);\n\tposition.xy = mix(a_position_0.xy,a_position_1.xy,u_position_interpolation_mix_0);\n\tv_textureCoordinates = a_textureCoordinates;\n\tgl_Position = u_modelViewProjectionMatrix * position;\n}", "precision lowp float;\nuniform sampler2D u_texture_0;\nuniform sampler2D u_texture_1;\nuniform bool u_textureselect_texture_0;\nvarying mediump vec2 v_textureCoordinates;\nvoid main() {\n\tif (u_textureselect_texture_0) {\n\t\tgl_FragColor = texture2D(u_texture_0, v_textureCoordinates);\n\t} else {\n\t\tgl_FragColor = texture2D(u_texture_1, v_textureCoordinates);\n\t}\n}", 2);
        }
        loadShaderProgram(ShaderProgram.interpolatedTextureSelect);
    }

    @Override
    public void finishBillingActivity(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) target;
        // getClass() fails with a NullPointerException when target is null, before the result is
        // read.
        activity.getClass();
        Intent intent = result.data;
        // The billing response code is read from the result's intent. The intent can be null, so
        // BillingHelper.fromIntent gets the null itself.
        int responseCode = BillingHelper.fromIntent(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = activity.m;
        // When the activity holds a ResultReceiver, it gets the response code and the intent's
        // extras, or null extras when there is no intent.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = result.resultCode;
        // -1 is Activity.RESULT_OK. Any other result code, or a non-zero response code, is logged.
        // A cancelled dialog with response code 0 still logs.
        if (resultCode != -1 || responseCode != 0) {
            BillingHelper.logWarning("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        // The activity finishes on every path, whether or not the outcome was logged.
        activity.finish();
    }

    public synchronized void clearShaderPrograms() {
        ArrayList programs = (ArrayList) target;
        // Every program is unmarked before the list is emptied, so a program loaded again later is
        // compiled afresh.
        for (int index = programs.size() - 1; index >= 0; index--) {
            ((ShaderProgram) programs.get(index)).compiled = false;
        }
        ((ArrayList) target).clear();
    }

    public synchronized void unmarkShaderPrograms() {
        ArrayList programs = (ArrayList) target;
        // Unlike clearShaderPrograms, the programs stay registered. Only their compiled flags are
        // reset.
        for (int index = programs.size() - 1; index >= 0; index--) {
            ((ShaderProgram) programs.get(index)).compiled = false;
        }
    }

    public void storeCampaignIds(Uri uri, Intent intent) {
        if (CrashShield.isBlocked(this)) {
            return;
        }
        try {
            // Stays null unless a source below provides campaign ids. The URI is tried first.
            String campaignIds = null;
            if (!CrashShield.isBlocked(this)) {
                try {
                    // The query parameter must hold JSON with a "campaign_ids" entry. For example,
                    // {"campaign_ids":"abc"} yields "abc".
                    String queryParameter = uri.getQueryParameter("al_applink_data");
                    if (queryParameter != null) {
                        try {
                            campaignIds = new JSONObject(queryParameter).getString("campaign_ids");
                        } catch (Exception e) {
                            // Unparsable JSON or a missing key is only logged at debug level, and
                            // the intent extras are tried next.
                            Log.d("AppLinkManager", "Fail to parse Applink data from Uri");
                        }
                    }
                } catch (Throwable e) {
                    CrashShield.block(this, e);
                }
            }
            // The intent extras are read only when the URI gave no ids, so a value in the URI wins
            // over one in the extras.
            if (campaignIds == null) {
                if (!CrashShield.isBlocked(this)) {
                    try {
                        BaseBundle bundleExtra = intent.getBundleExtra("al_applink_data");
                        if (bundleExtra != null) {
                            campaignIds = bundleExtra.getString("campaign_ids");
                        }
                    } catch (Throwable e) {
                        CrashShield.block(this, e);
                    }
                }
            }
            // getPreferences returns null when blocked or failing. edit() on that null throws, and
            // the outer catch sends the throwable to CrashShield. apply() updates memory now and
            // writes to disk in the background.
            if (campaignIds != null) {
                getPreferences().edit().putString("campaign_ids", campaignIds).apply();
            }
        } catch (Throwable e) {
            CrashShield.block(this, e);
        }
    }

    @Override
    public void onError(Throwable th) {
        // Only a warning is logged. A null message prints as "null", and nothing is rethrown.
        AdLog.warn("Failed to get offline signal database: ".concat(String.valueOf(th.getMessage())));
    }

    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) target);
    }

    @Override
    public void onComplete(Task task) {
        // Cancellation is checked first, so a cancelled task never reaches the success or failure
        // branches.
        boolean canceled = task.isCanceled();
        CompletableFuture future = (CompletableFuture) this.target;
        if (canceled) {
            // false means the future does not interrupt anything while cancelling.
            future.cancel(false);
        } else if (task.isSuccessful()) {
            future.complete(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task without an exception throws IllegalStateException to the Task's
            // caller, and the future is left incomplete.
            if (exception == null) {
                throw new IllegalStateException();
            }
            future.completeExceptionally(exception);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) target);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) target, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onVisibilityChanged(View view, int visibility) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) target, view, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) target, hasWindowFocus);
    }

    public void writeSInt32(int fieldNumber, int value) {
        // ZigZag encoding maps small magnitudes of either sign to small numbers: -1 gives (-1) ^
        // (-2) = 1, 1 gives 0 ^ 2 = 2, and -2 gives (-1) ^ (-4) = 3. value + value wraps silently
        // for large values.
        int doubled = value + value;
        ((ProtoOutput) target).writeInt32(fieldNumber, (value >> 31) ^ doubled);
    }

    @Override
    public void onAction(DelayTimer event) {
        switch (kind) {
            // Kind 5 runs once on the timer. It loads fonts, textures, sounds and music, shows the
            // menu, then frees the loading atlas and the splash scene.
            case 5: {
                GameActivity gameActivity = (GameActivity) target;
                // Unregistering first stops the timer from firing again while the slow loading
                // below runs.
                gameActivity.engine.unregisterUpdateHandler(event);
                SceneManager sceneManager = SceneManager.INSTANCE;
                // Both getClass() calls throw NullPointerException if the singletons are null,
                // before any loading starts.
                sceneManager.getClass();
                GameContext gameContext = GameContext.INSTANCE;
                gameContext.getClass();
                FontFactory.setBasePath("font/");
                // Size 70 with color -1, which is opaque white as an Android color int, on a
                // 512x256 NEAREST-filtered texture.
                gameContext.loadingFont = FontFactory.createFont(gameContext.activity.engine.fontManager, new Texture(gameContext.activity.engine.textureManager, 512, 256, TextureOptions.NEAREST), gameContext.activity.getAssets(), 70.0f, -1, 2.0f);
                gameContext.loadingFont.load();
                AssetFactory.setBasePath("gfx/");
                TextureOptions textureOptions = TextureOptions.BILINEAR;
                gameContext.backgroundAtlas = new TextureAtlas(gameContext.activity.engine.textureManager, 1024, 1024, textureOptions);
                gameContext.loadingImageAtlas = new TextureAtlas(gameContext.activity.engine.textureManager, 1024, 1024, textureOptions);
                gameContext.backgroundRegion = AssetFactory.createRegion(gameContext.backgroundAtlas, gameContext.activity, "background.png");
                gameContext.loadingImageRegion = AssetFactory.createRegion(gameContext.loadingImageAtlas, gameContext.activity, "loading_img.png");
                try {
                    // A build failure is only printed. The code goes on to load the atlas and
                    // continues with the rest of the setup.
                    gameContext.backgroundAtlas.build(new AtlasPacking(0, 0, 1));
                    gameContext.backgroundAtlas.loadAtlas();
                } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                    e.printStackTrace();
                }
                try {
                    gameContext.loadingImageAtlas.build(new AtlasPacking(0, 0, 1));
                    gameContext.loadingImageAtlas.loadAtlas();
                } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                    e.printStackTrace();
                }
                SoundFactory.setBasePath("mfx/");
                try {
                    // The music calls below go through AssetFactory, so its base path is also set
                    // to the music folder here.
                    AssetFactory.basePath = "mfx/";
                    gameContext.clickSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "click.mp3");
                    gameContext.coinSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "coin.mp3");
                    gameContext.jumpSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "jump.mp3");
                    gameContext.jumpWaterSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "jump_water.mp3");
                    gameContext.mushroomAppearSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "mushroom_appear.mp3");
                    gameContext.mushroomCatchSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "mushroom_catch.mp3");
                    gameContext.pipeEnterSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "pipe_enter.mp3");
                    gameContext.trampolineSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "trampoline.mp3");
                    gameContext.trampolineJumpSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "trampoline_jump.mp3");
                    gameContext.deathSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "gameover.mp3");
                    gameContext.hitBlockSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "hit_block.mp3");
                    gameContext.blockDestroyedSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "block_destroyed.mp3");
                    gameContext.playerDecreaseSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "player_decrease.mp3");
                    gameContext.shootSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "shot.mp3");
                    gameContext.killedByBulletSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "killed_by_bullet.mp3");
                    gameContext.levelClearSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "levelclear.mp3");
                    gameContext.flagDownSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "flag_down.mp3");
                    gameContext.diamondSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "diamond.mp3");
                    gameContext.iceBlockSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "ice_block3.mp3");
                    gameContext.slidingBounceSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "sliding_bounce.mp3");
                    gameContext.fallingBlockSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "falling_block.mp3");
                    gameContext.balloonSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "baloon.mp3");
                    gameContext.birdStoneSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "bird_stone.mp3");
                    gameContext.explosionSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "explosion.mp3");
                    gameContext.ghostSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "ghost.mp3");
                    gameContext.flyingFishSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "flying_fish.mp3");
                    gameContext.highScoreSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "high_score.mp3");
                    gameContext.runningTimeSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "running_time.mp3");
                    SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "snowman.mp3");
                    gameContext.bossGroundSound = SoundFactory.createSound(gameContext.engine.getSoundManager(), gameContext.activity, "boss2_ground.mp3");
                    gameContext.levelMusic = AssetFactory.createMusic(gameContext.engine.getMusicManager(), gameContext.activity, "world1_music.mp3");
                    // Each music track is set to loop as soon as it is created. starSound below is
                    // created without looping.
                    gameContext.levelMusic.loop();
                    gameContext.castleMusic = AssetFactory.createMusic(gameContext.engine.getMusicManager(), gameContext.activity, "castle_music.mp3");
                    gameContext.castleMusic.loop();
                    gameContext.bossMusic = AssetFactory.createMusic(gameContext.engine.getMusicManager(), gameContext.activity, "boss_music.mp3");
                    gameContext.bossMusic.loop();
                    gameContext.cloudsBonusMusic = AssetFactory.createMusic(gameContext.engine.getMusicManager(), gameContext.activity, "clouds_bonus.mp3");
                    gameContext.cloudsBonusMusic.loop();
                    gameContext.waterBonusMusic = AssetFactory.createMusic(gameContext.engine.getMusicManager(), gameContext.activity, "water_bonus.mp3");
                    gameContext.waterBonusMusic.loop();
                    gameContext.undergroundBonusMusic = AssetFactory.createMusic(gameContext.engine.getMusicManager(), gameContext.activity, "underground_bonus.mp3");
                    gameContext.undergroundBonusMusic.loop();
                    gameContext.starSound = AssetFactory.createMusic(gameContext.engine.getMusicManager(), gameContext.activity, "star_bonus.mp3");
                } catch (IOException e) {
                    // An IOException skips every sound and music load after the failing file,
                    // leaving those fields unset. The fonts and menus below still load.
                    e.printStackTrace();
                }
                FontFactory.setBasePath("font/");
                TextureOptions fontOptions = TextureOptions.BILINEAR;
                // The two fonts hudFont and goldFont share smallFontTexture, so both must fit in its
                // 1024x256 area.
                Texture largeFontTexture = new Texture(gameContext.activity.engine.textureManager, 1024, 256, fontOptions);
                Texture smallFontTexture = new Texture(gameContext.activity.engine.textureManager, 1024, 256, fontOptions);
                gameContext.largeFont = FontFactory.createFont(gameContext.activity.engine.fontManager, largeFontTexture, gameContext.activity.getAssets(), 70.0f, -1, 2.0f);
                gameContext.hudFont = FontFactory.createFont(gameContext.activity.engine.fontManager, smallFontTexture, gameContext.activity.getAssets(), 40.0f, -1, 1.0f);
                gameContext.goldFont = FontFactory.createFont(gameContext.activity.engine.fontManager, smallFontTexture, gameContext.activity.getAssets(), 45.0f, Color.rgb(240, 220, 130), 1.1f);
                gameContext.largeFont.load();
                gameContext.hudFont.load();
                gameContext.goldFont.load();
                // Loaded from font.ttf under the font base path with color -16777216, which is
                // opaque black as an Android color int.
                new GameFont(gameContext.activity.engine.fontManager, new Texture(gameContext.activity.engine.textureManager, 512, 256, TextureOptions.NEAREST), Typeface.createFromAsset(gameContext.activity.getAssets(), FontFactory.basePath + "font.ttf"), 70.0f, -16777216).load();
                // The menu atlas reuses the BILINEAR options picked for the fonts.
                gameContext.menuAtlas = new TextureAtlas(gameContext.activity.engine.textureManager, 1024, 1024, fontOptions);
                AssetFactory.setBasePath("gfx/menu/");
                gameContext.soundAdjustScreenRegion = AssetFactory.createRegion(gameContext.menuAtlas, gameContext.activity, "sound_adjust_screen.png");
                gameContext.playRegion = AssetFactory.createRegion(gameContext.menuAtlas, gameContext.activity, "play_big.png");
                gameContext.exitRegion = AssetFactory.createRegion(gameContext.menuAtlas, gameContext.activity, "menu_exit.png");
                gameContext.effectsRegion = AssetFactory.createTiledRegion(gameContext.menuAtlas, gameContext.activity, "menu_effects.png", 1, 1);
                gameContext.noAdsRegion = AssetFactory.createRegion(gameContext.menuAtlas, gameContext.activity, "noads_btn.png");
                gameContext.videoRewardRegion = AssetFactory.createRegion(gameContext.menuAtlas, gameContext.activity, "btn_VideoReward.png");
                gameContext.soundRegion = AssetFactory.createRegion(gameContext.menuAtlas, gameContext.activity, "menu_sound.png");
                gameContext.rateRegion = AssetFactory.createRegion(gameContext.menuAtlas, gameContext.activity, "rate_menuBtn.png");
                gameContext.sliderRegion = AssetFactory.createTiledRegion(gameContext.menuAtlas, gameContext.activity, "slider_button.png", 2, 1);
                try {
                    // Unlike the earlier atlases, build failures here go to EngineLog.error.
                    gameContext.menuAtlas.build(new AtlasPacking(1, 1, 1));
                    gameContext.menuAtlas.loadAtlas();
                } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                    EngineLog.error(e);
                }
                gameContext.buttonAtlas = new TextureAtlas(gameContext.activity.engine.textureManager, 1024, 1024, TextureOptions.BILINEAR);
                AssetFactory.setBasePath("gfx/");
                gameContext.confirmRegion = AssetFactory.createTiledRegion(gameContext.buttonAtlas, gameContext.activity, "button_confirm.png", 2, 1);
                gameContext.cancelRegion = AssetFactory.createTiledRegion(gameContext.buttonAtlas, gameContext.activity, "button_cancel.png", 2, 1);
                AssetFactory.createTiledRegion(gameContext.buttonAtlas, gameContext.activity, "achievements_button.png", 3, 1);
                AssetFactory.createTiledRegion(gameContext.buttonAtlas, gameContext.activity, "leaderboards_button.png", 3, 1);
                gameContext.storeButtonRegion = AssetFactory.createTiledRegion(gameContext.buttonAtlas, gameContext.activity, "store_button.png", 2, 1);
                gameContext.storeSmallButtonRegion = AssetFactory.createTiledRegion(gameContext.buttonAtlas, gameContext.activity, "storeSmall_button.png", 2, 1);
                gameContext.storeIconsRegion = AssetFactory.createTiledRegion(gameContext.buttonAtlas, gameContext.activity, "store_icons.png", 5, 2);
                gameContext.buyButtonRegion = AssetFactory.createTiledRegion(gameContext.buttonAtlas, gameContext.activity, "buy_button.png", 1, 2);
                gameContext.buyButton1Region = AssetFactory.createTiledRegion(gameContext.buttonAtlas, gameContext.activity, "buy_btn1.png", 1, 2);
                gameContext.buyButton2Region = AssetFactory.createTiledRegion(gameContext.buttonAtlas, gameContext.activity, "buy_btn2.png", 1, 2);
                gameContext.watchButtonRegion = AssetFactory.createTiledRegion(gameContext.buttonAtlas, gameContext.activity, "watch_btn1.png", 1, 2);
                try {
                    gameContext.buttonAtlas.build(new AtlasPacking(1, 1, 1));
                    gameContext.buttonAtlas.loadAtlas();
                } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
                    EngineLog.error(e);
                }
                // The menu and loading scenes are created before the splash is torn down, so
                // setScene has a scene to show.
                sceneManager.menuScene = new MenuScene();
                sceneManager.loadingScene = new LoadingScene(0);
                sceneManager.setScene(sceneManager.menuScene);
                // The loading atlas is unloaded and both references are cleared, so the texture
                // can be freed once the menu is up. System.gc() below only requests a collection.
                GameContext gameContext5 = GameContext.INSTANCE;
                gameContext5.loadingAtlas.unloadAtlas();
                gameContext5.loadingRegion = null;
                gameContext5.loadingAtlas = null;
                System.gc();
                // The splash image is detached and disposed before its scene, and the manager's
                // reference is cleared last.
                LoadingScene loadingScene = sceneManager.splashScene;
                ((LoadingImage) loadingScene.image).detachImage();
                ((LoadingImage) loadingScene.image).disposeImage();
                loadingScene.detachScene();
                loadingScene.disposeScene();
                sceneManager.splashScene = null;
                break;
            }
            case 6: {
                // Plays the coin sound only if it loaded. A failed sound load leaves the field
                // null, and this call then does nothing.
                Player player = (Player) target;
                GameScene gameScene = player.scene;
                SoundEffect sound = gameScene.gameContext.coinSound;
                if (sound != null) {
                    sound.play();
                    break;
                }
                break;
            }
            case 7: {
                ((SteppingSprite) target).step();
                break;
            }
            // Clears the running flag of the sprite held in target.
            case 8: {
                ((AutoSteppingSprite) target).running = false;
                break;
            }
            case 11: {
                // The jump sound is optional, but the velocity change below happens either way.
                SoundEffect sound = GameContext.INSTANCE.jumperSound;
                if (sound != null) {
                    sound.play();
                }
                JumperHandlerRef source = (JumperHandlerRef) target;
                // The Jumper is reached through the handler's delegate. For jumpDirection -1 the
                // body gets velocity (-8, 26), and for 1 it gets (8, 26).
                Jumper body = (Jumper) ((MultiRoleHandler) source.handler).delegate;
                // The first argument is jumpDirection scaled by 8 and the second is the fixed 26. jumpDue is
                // cleared right after this.
                body.body.setLinearVelocity(body.jumpDirection * 8.0f, 26.0f);
                ((Jumper) ((MultiRoleHandler) source.handler).delegate).jumpDue = false;
                break;
            }
            case 12: {
                ((SteppingSpriteRef) target).sprite.held = false;
                break;
            }
            default: {
                ReturningSpriteRef source = (ReturningSpriteRef) target;
                // The fallback branch for kinds without a case of their own, such as 9 or 10.
                Body physicsBody = ((ReturningSprite) source.sprite).body;
                // Keeps the body's current x from getPosition() and replaces y with startY.
                physicsBody.setPosition(physicsBody.getPosition().x, ((ReturningSprite) source.sprite).startY);
                break;
            }
        }
    }

    public void writeSInt64(int fieldNumber, long value) {
        // 64-bit ZigZag: -1 maps to 1 and 1 maps to 2, as in writeSInt32. The value is then
        // written as an unsigned varint.
        long doubled = value + value;
        ((ProtoOutput) target).writeUInt64(fieldNumber, (value >> 63) ^ doubled);
    }

    public void writeStringList(int fieldNumber, List list) {
        // A lazy list may hold either Strings or ProtoBytes values, and each kind is written in its
        // own form. In a plain list every element must be a String, or the cast throws.
        boolean lazy = list instanceof LazyStringList;
        int index = 0;
        ProtoOutput output = (ProtoOutput) this.target;
        if (lazy) {
            LazyStringList lazyList = (LazyStringList) list;
            // getRaw returns the stored element without converting it, so bytes values keep their
            // byte form.
            while (index < list.size()) {
                Object element = lazyList.getRaw(index);
                if (element instanceof String) {
                    output.writeString(fieldNumber, (String) element);
                } else {
                    // Any element that is not a String is cast to ProtoBytes, so another type
                    // throws ClassCastException partway through. The earlier elements stay
                    // written.
                    output.writeBytes(fieldNumber, (ProtoBytes) element);
                }
                index++;
            }
            return;
        }
        // Each element becomes its own field with the same field number. An empty list writes
        // nothing.
        while (index < list.size()) {
            output.writeString(fieldNumber, (String) list.get(index));
            index++;
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) target, layoutParams);
    }

    @Override
    public void setMeasuredDimension(int measuredWidth, int measuredHeight) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) target, measuredWidth, measuredHeight);
    }

    public void writeInt32(int fieldNumber, int value) {
        ((ProtoOutput) target).writeInt32(fieldNumber, value);
    }

    @Override
    public String toString() {
        // Only kind 1 treats target as its display string. Other kinds fall back to
        // Object.toString, the class name plus hash code.
        switch (kind) {
            case 1:
                return (String) target;
            default:
                return super.toString();
        }
    }

    /**
     * Written as an unsigned varint of the two's-complement bits, which is how int64 is encoded,
     * so a negative value takes ten bytes.
     */
    public void writeInt64(int fieldNumber, long value) {
        ((ProtoOutput) target).writeUInt64(fieldNumber, value);
    }

    public void writeBool(int fieldNumber, boolean bool) {
        try {
            ProtoOutput output = (ProtoOutput) this.target;
            // Wire type 0 marks a varint, and a bool's varint is a single byte. Field 3, for
            // example, gets the tag byte 24.
            output.writeUInt32NoTag((fieldNumber << 3) | 0);
            // The value byte is written straight into the buffer at the current position, without
            // going through a write method.
            int position = output.position;
            try {
                byte[] buffer = output.buffer;
                int nextPosition = position + 1;
                try {
                    // true is stored as 1 and false as 0, and the position advances only after the
                    // store succeeds.
                    buffer[position] = bool ? (byte) 1 : (byte) 0;
                    output.position = nextPosition;
                } catch (IndexOutOfBoundsException e) {
                    // The position reported in the exception is the one after the failed byte,
                    // nextPosition. The outer catch reports the original position instead.
                    position = nextPosition;
                    throw new zzgp(position, output.limit, 1, e);
                }
            } catch (IndexOutOfBoundsException e) {
                throw new zzgp(position, output.limit, 1, e);
            }
        } catch (Throwable e) {
            // Any throwable, checked or not, leaves unchanged. The method declares no exceptions.
            throw sneakyThrow(e);
        }
    }

    public void writeBytes(int fieldNumber, ProtoBytes value) {
        ((ProtoOutput) target).writeBytes(fieldNumber, value);
    }

    public void writeBytesList(int fieldNumber, List list) {
        for (int index = 0; index < list.size(); index++) {
            // Each element must be a ProtoBytes and becomes its own field under the same field
            // number.
            ProtoBytes value = (ProtoBytes) list.get(index);
            ((ProtoOutput) target).writeBytes(fieldNumber, value);
        }
    }

    /**
     * The double's IEEE 754 bits go out as a fixed 64-bit field. For example, 1.0 is written as
     * 0x3FF0000000000000.
     */
    public void writeDouble(int fieldNumber, double value) {
        ((ProtoOutput) target).writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Despite the name, a is written as a varint uint32 field, not as fixed 32-bit.
     */
    public void writeFixed32Pair(int fieldNumber, int a) {
        ((ProtoOutput) target).writeUInt32(fieldNumber, a);
    }

    /**
     * The ProtoOutput gets a link back to this holder. writeGroup and writeMessage pass that link
     * to the schema, so nested messages are written through the same holder.
     */
    public DispatchHolder(ProtoOutput output) {
        // Kind 29 takes no case in any switch, so the switch methods use their default branch for
        // it.
        this.kind = 29;
        this.target = output;
        // Stored on the output so schemas writing nested messages and groups can reach this holder
        // through output.writer.
        output.writer = this;
    }

    @Override
    public void addView(View view, int index) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) target, view, index);
    }

    /**
     * Builds an RC4-style permutation table from the given key.
     */
    public DispatchHolder(byte[] key) {
        // Kind 16 and a 256-byte table in target. key must be non-empty, because i % key.length
        // divides by its length and a zero length throws ArithmeticException.
        this.kind = 16;
        this.target = new byte[256];
        int i = 0;
        // Starts from the identity permutation, with table[j] = j for each j.
        for (int j = 0; j < 256; j++) {
            ((byte[]) target)[j] = (byte) j;
        }
        int swapIndex = 0;
        while (i < 256) {
            byte[] table = (byte[]) target;
            byte b = table[i];
            // Bytes are signed in Java, but & 0xff keeps swapIndex in 0..255 and gives the same
            // result as unsigned byte arithmetic. For example, at i = 0 with table[0] = 0 and
            // key[0] = 5, swapIndex becomes 5.
            swapIndex = ((swapIndex + b) + key[i % key.length]) & 0xff;
            // Swapping with the saved b keeps the table a permutation of 0..255 after each step.
            // In the example, table[0] and table[5] trade places.
            table[i] = table[swapIndex];
            table[swapIndex] = b;
            i++;
        }
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) target, view, layoutParams);
    }

    @Override
    public void addView(View view, int index, int height) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) target, view, index, height);
    }

    /**
     * Kind 10 holds the shader program list. Every other kind gets a LazyValue wrapper, which
     * getPreferences reads.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        // Kind 10 gets an empty list for the shader methods. Any other kind, such as 1 or 29, gets
        // the preferences wrapper.
        switch (kind) {
            case 10: {
                this.target = new ArrayList();
                return;
            }
            default: {
                // A LazyValue wraps AppLinkPreferences.INSTANCE, and getPreferences reads through
                // it on every call.
                this.target = new LazyValue(AppLinkPreferences.INSTANCE);
                return;
            }
        }
    }

    /**
     * The general constructor. The caller must pass a target of the type that the methods for this
     * kind cast to.
     */
    public DispatchHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and erasure removes the cast, so the
        // original throwable propagates unchanged. The RuntimeException return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
