package unnamed;

/**
 * The vertex buffer manager entities are made with. Nothing is drawn here, so it holds nothing.
 */
public class BufferManager {
}
