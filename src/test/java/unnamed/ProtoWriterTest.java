/*
 * Checks the protobuf wire encoding of DispatchHolder and ProtoOutput. Fields are written into a
 * 200-byte array, and the written prefix is parsed back with protobuf's UnknownFieldSet, which
 * decodes by wire type only. JUnit makes a new instance for each test, so every test starts with a
 * fresh buffer at position 0. parsed() reads up to out.position, so it must be called after the
 * writes. Nested messages are written by SCHEMA, and Msg reports its size with protobuf's own
 * CodedOutputStream.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.play_billing.zzgp;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProtoWriterTest {
    /**
     * Large enough for every write in one test; out may use the whole array.
     */
    private final byte[] buffer = new byte[200];
    private final ProtoOutput out = new ProtoOutput(buffer, 0, buffer.length);
    private final DispatchHolder writer = new DispatchHolder(out);

    /** A message of one int32 field 1, written by SCHEMA. */
    private record Msg(int value) implements ProtoMessage {
        public int getSerializedSize(ProtoSchema schema) {
            return CodedOutputStream.computeInt32Size(1, value);
        }
    }

    /**
     * Writes Msg's value as field 1; the cast fails for any other message type.
     */
    private static final ProtoSchema SCHEMA = (message, w) -> w.writeInt32(1, ((Msg) message).value());

    private UnknownFieldSet parsed() throws Exception {
        // Cut at position, because a trailing zero byte would be read as a tag for field 0, which
        // the parser rejects.
        return UnknownFieldSet.parseFrom(Arrays.copyOf(buffer, out.position));
    }

    @Test
    public void everyScalarKindParsesBack() throws Exception {
        writer.writeInt32(1, -5);
        // A negative int32 takes ten varint bytes after its tag.
        assertEquals(11, out.position);
        writer.writeInt64(2, -7L);
        writer.writeUInt32(3, -1);
        writer.writeUInt64(4, -1L);
        writer.writeSInt32(5, -3);
        writer.writeSInt64(6, Long.MIN_VALUE);
        writer.writeBool(7, true);
        writer.writeFixed32Pair(8, 300);
        writer.writeFixed32(9, -2);
        // Here the value comes before the field number, unlike the other writers.
        writer.writeFloat(1.5f, 10);
        writer.writeEnum(11, 3);
        writer.writeFixed64(12, 0x0102030405060708L);
        writer.writeFixed64Field(13, -9L);
        writer.writeDouble(14, -2.25);
        writer.writeBytes(15, new ProtoBytes(new byte[] {1, 2}));
        UnknownFieldSet set = parsed();
        // Expected varints by field: uint32 -1 reads back unsigned as 0xFFFFFFFF; sint32 -3
        // zigzags to 5; sint64 Long.MIN_VALUE zigzags to all ones, which is -1L as a signed long;
        // bool true is 1; field 8 is expected as varint 300.
        long[] varints = {-5L, -7L, 0xFFFFFFFFL, -1L, 5L, -1L, 1L, 300L};
        for (int field = 1; field <= 8; field++) {
            assertEquals(List.of(varints[field - 1]), set.getField(field).getVarintList());
        }
        // An enum is a varint, as readers decode it.
        assertEquals(List.of(3L), set.getField(11).getVarintList());
        // Fixed32 values come back as raw bits: -2 as itself and 1.5f as its IEEE float bits.
        assertEquals(List.of(-2, Float.floatToRawIntBits(1.5f)),
                List.of(set.getField(9).getFixed32List().get(0), set.getField(10).getFixed32List().get(0)));
        assertEquals(List.of(0x0102030405060708L, -9L, Double.doubleToRawLongBits(-2.25)),
                List.of(set.getField(12).getFixed64List().get(0), set.getField(13).getFixed64List().get(0),
                        set.getField(14).getFixed64List().get(0)));
        assertEquals(ByteString.copyFrom(new byte[] {1, 2}), set.getField(15).getLengthDelimitedList().get(0));
    }

    @Test
    public void listsKeepEachElementInItsOwnForm() throws Exception {
        // 0xFF is not valid UTF-8, so these bytes must be written as they are and not re-encoded
        // as a string.
        byte[] raw = {(byte) 0xFF, 0};
        // "é" is two UTF-8 bytes, so matching copyFromUtf8 shows the strings are written in UTF-8.
        writer.writeStringList(1, List.of("a", "é"));
        writer.writeStringList(2, new LazyStringList(List.of("x", new ProtoBytes(raw), "y")));
        writer.writeBytesList(3, List.of(new ProtoBytes(raw), new ProtoBytes(new byte[0])));
        UnknownFieldSet set = parsed();
        assertEquals(List.of(ByteString.copyFromUtf8("a"), ByteString.copyFromUtf8("é")),
                set.getField(1).getLengthDelimitedList());
        assertEquals(List.of(ByteString.copyFromUtf8("x"), ByteString.copyFrom(raw), ByteString.copyFromUtf8("y")),
                set.getField(2).getLengthDelimitedList());
        // An empty ProtoBytes still writes a field with zero length, so field 3 has two entries.
        assertEquals(List.of(ByteString.copyFrom(raw), ByteString.EMPTY), set.getField(3).getLengthDelimitedList());
    }

    @Test
    public void nestedMessageAndGroupGoThroughTheSchema() throws Exception {
        writer.writeMessage(1, new Msg(-300), SCHEMA);
        // A group goes between start and end tags, not behind a length prefix, so it is read with
        // getGroupList.
        writer.writeGroup(2, new Msg(7), SCHEMA);
        UnknownFieldSet set = parsed();
        UnknownFieldSet nested = UnknownFieldSet.parseFrom(set.getField(1).getLengthDelimitedList().get(0));
        assertEquals(List.of(-300L), nested.getField(1).getVarintList());
        assertEquals(List.of(7L), set.getField(2).getGroupList().get(0).getField(1).getVarintList());
    }

    @Test
    public void writePastTheLimitThrowsZzgp() {
        // Each write needs more room than it has: fixed64 needs a 1-byte tag plus 8 bytes against
        // 8 available; bool needs 2 bytes against 1; "abc" needs tag, length and 3 bytes against a
        // window of at most 3 bytes at offset 2.
        assertThrows(zzgp.class, () -> new DispatchHolder(new ProtoOutput(new byte[8], 0, 8)).writeFixed64(1, 1L));
        assertThrows(zzgp.class, () -> new DispatchHolder(new ProtoOutput(new byte[1], 0, 1)).writeBool(1, true));
        assertThrows(zzgp.class, () -> new ProtoOutput(new byte[10], 2, 3).writeString(1, "abc"));
    }
}
