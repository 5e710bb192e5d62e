package unnamed;

/** Timeouts in milliseconds for a new HttpClient. */
public final class ClientBuilder {
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
}
