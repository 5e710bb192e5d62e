package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ComposeInit {
    public static final AtomicBoolean started = new AtomicBoolean();
}
