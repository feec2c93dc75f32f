package unnamed;

/** Receives a z42. */
public interface ls2 {
    void a(z42 value);
}
