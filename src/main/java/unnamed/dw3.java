package unnamed;

import com.google.android.gms.internal.play_billing.zzgp;

/**
 * Protobuf output over a byte array: tags and varints, little-endian fixed widths, length-prefixed
 * strings and bytes. t is the buffer, u the limit, v the write position, s the holder writing
 * through it. A write past the limit throws zzgp.
 */
public final class dw3 {
    public final byte[] t;
    public final int u;
    public int v;
    public DispatchHolder s;

    public dw3(byte[] buffer, int offset, int length) {
        this.t = buffer;
        this.v = offset;
        this.u = offset + length;
    }

    /** Field tag: field number and wire type. */
    public void S(int field, int wireType) {
        U((field << 3) | wireType);
    }

    /** Raw varint of the value's 32 bits, unsigned. */
    public void U(int value) {
        varint(value & 0xFFFFFFFFL);
    }

    /** fixed32 field. */
    public void L(int field, int value) {
        S(field, 5);
        fixed(value & 0xFFFFFFFFL, 4);
    }

    /** fixed64 field. */
    public void N(int field, long value) {
        S(field, 1);
        fixed(value, 8);
    }

    /** uint32 field. */
    public void P(int field, int value) {
        S(field, 0);
        U(value);
    }

    /** int32 field: negative values are sign-extended to 64 bits, ten varint bytes. */
    public void T(int field, int value) {
        S(field, 0);
        varint(value);
    }

    /** uint64 field. */
    public void V(int field, long value) {
        S(field, 0);
        varint(value);
    }

    /** string field, UTF-8. */
    public void R(int field, String value) {
        lengthDelimited(field, value.getBytes(a74.a));
    }

    /** bytes field. */
    public void K(int field, jt3 value) {
        lengthDelimited(field, value.bytes);
    }

    private void lengthDelimited(int field, byte[] bytes) {
        S(field, 2);
        U(bytes.length);
        check(bytes.length);
        System.arraycopy(bytes, 0, t, v, bytes.length);
        v += bytes.length;
    }

    private void varint(long value) {
        int length = 1;
        for (long rest = value >>> 7; rest != 0; rest >>>= 7) {
            length++;
        }
        check(length);
        while ((value & ~0x7FL) != 0) {
            t[v++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        t[v++] = (byte) value;
    }

    private void fixed(long value, int length) {
        check(length);
        for (int i = 0; i < length; i++) {
            t[v++] = (byte) (value >>> (8 * i));
        }
    }

    private void check(int length) {
        if (u - v < length) {
            throw sneaky(new zzgp(v, u, length, null));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
