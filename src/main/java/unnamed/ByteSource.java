package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;

public final class ByteSource implements Closeable {
    public final BufferedSource source;

    public ByteSource(BufferedSource source) {
        this.source = source;
    }

    /** Reads the rest as text. */
    public final String readString(Charset charset) throws IOException {
        return source.readString(charset);
    }

    @Override
    public final void close() throws IOException {
        source.close();
    }
}
