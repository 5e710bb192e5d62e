package unnamed;

import java.nio.charset.Charset;

import okhttp3.MediaType;

/** A media type such as "application/json; charset=utf-8". */
public final class ContentType {
    public final MediaType type;

    public ContentType(MediaType type) {
        this.type = type;
    }

    /** The declared charset, or the fallback when there is none. */
    public final Charset charset(Charset fallback) {
        return type.charset(fallback);
    }

    @Override
    public final String toString() {
        return type.toString();
    }
}
