package unnamed;

/** A place an ad is shown in, by id. */
public final class AdSlot {
    public final String id;

    public AdSlot(String id) {
        this.id = id;
    }
}
