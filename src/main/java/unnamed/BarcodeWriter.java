package unnamed;

import com.google.zxing.EncodeHintType;

import java.util.EnumMap;

/** Writes contents as a barcode of the given format (an unboxed zxing BarcodeFormat, see UnboxedEnums). */
public interface BarcodeWriter {
    BarcodeMatrix encode(String contents, int format, EnumMap<EncodeHintType, ?> hints);
}
