package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.oned.EAN13Writer;

import java.util.EnumMap;

/** Writes EAN-13 barcodes, through zxing's EAN13Writer. */
public final class EanWriter implements BarcodeWriter {
    private final int width;

    /** width: the least width of the matrix in modules; 0 gives the code's own width. */
    public EanWriter(int width) {
        this.width = width;
    }

    /** Writes 12 digits (the check digit added) or 13 digits as EAN-13, one module high. */
    @Override
    public BarcodeMatrix encode(String contents, int format, EnumMap<EncodeHintType, ?> hints) {
        BarcodeFormat barcodeFormat = BarcodeFormat.values()[UnboxedEnums.ordinal(format)];
        return new BarcodeMatrix(new EAN13Writer().encode(contents, barcodeFormat, width, 0, hints));
    }
}
