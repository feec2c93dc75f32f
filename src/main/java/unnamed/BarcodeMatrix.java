package unnamed;

import com.google.zxing.common.BitMatrix;

/** The modules of a barcode, set where dark. */
public final class BarcodeMatrix {
    public final BitMatrix bits;

    public BarcodeMatrix(BitMatrix bits) {
        this.bits = bits;
    }
}
