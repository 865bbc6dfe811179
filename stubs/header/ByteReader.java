package header;

/** Stand-in for Glide's DefaultImageHeaderParser.Reader (package-private in the real jar). */
public interface ByteReader {
    int readUnsignedShort() throws EndOfStreamException;

    short readUnsignedByte() throws EndOfStreamException;

    long skip(long total);
}
