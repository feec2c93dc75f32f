package unnamed;

import com.google.zxing.BarcodeFormat;

/**
 * Enums passed as plain ints: each value is the constant's ordinal + 1. Barcode formats are zxing's
 * BarcodeFormat (8 is EAN_13, 15 is UPC_A); log levels are listed in LogLevelMapping.
 */
public final class UnboxedEnums {
    private UnboxedEnums() {}

    public static int ordinal(int value) {
        return value - 1;
    }

    public static String formatName(int format) {
        return BarcodeFormat.values()[ordinal(format)].name();
    }
}
