package unnamed;

import com.google.android.gms.internal.play_billing.zzgp;

import java.nio.charset.StandardCharsets;

/**
 * Protobuf output over a byte array: tags and varints, little-endian fixed widths, length-prefixed
 * strings and bytes. writer is the holder writing through it. A write past the limit throws zzgp.
 */
public final class ProtoOutput {
    public final byte[] buffer;
    public final int limit;
    public int position;
    public DispatchHolder writer;

    public ProtoOutput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    /** Field tag: field number and wire type. */
    public void writeTag(int field, int wireType) {
        writeUInt32NoTag((field << 3) | wireType);
    }

    /** Raw varint of the value's 32 bits, unsigned. */
    public void writeUInt32NoTag(int value) {
        varint(value & 0xFFFFFFFFL);
    }

    /** fixed32 field. */
    public void writeFixed32(int field, int value) {
        writeTag(field, 5);
        fixed(value & 0xFFFFFFFFL, 4);
    }

    /** fixed64 field. */
    public void writeFixed64(int field, long value) {
        writeTag(field, 1);
        fixed(value, 8);
    }

    /** uint32 field. */
    public void writeUInt32(int field, int value) {
        writeTag(field, 0);
        writeUInt32NoTag(value);
    }

    /** int32 field: negative values are sign-extended to 64 bits, ten varint bytes. */
    public void writeInt32(int field, int value) {
        writeTag(field, 0);
        varint(value);
    }

    /** uint64 field. */
    public void writeUInt64(int field, long value) {
        writeTag(field, 0);
        varint(value);
    }

    /** string field, UTF-8. */
    public void writeString(int field, String value) {
        lengthDelimited(field, value.getBytes(StandardCharsets.UTF_8));
    }

    /** bytes field. */
    public void writeBytes(int field, ProtoBytes value) {
        lengthDelimited(field, value.bytes);
    }

    private void lengthDelimited(int field, byte[] bytes) {
        writeTag(field, 2);
        writeUInt32NoTag(bytes.length);
        check(bytes.length);
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    private void varint(long value) {
        int length = 1;
        for (long rest = value >>> 7; rest != 0; rest >>>= 7) {
            length++;
        }
        check(length);
        while ((value & ~0x7FL) != 0) {
            buffer[position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer[position++] = (byte) value;
    }

    private void fixed(long value, int length) {
        check(length);
        for (int i = 0; i < length; i++) {
            buffer[position++] = (byte) (value >>> (8 * i));
        }
    }

    private void check(int length) {
        if (limit - position < length) {
            throw sneaky(new zzgp(position, limit, length, null));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
