package unnamed;

/** Where the backend is. The setting api.baseUrl points it at this machine. */
public final class ApiConfig {
    public static String baseUrl = System.getProperty("api.baseUrl", "http://localhost:8080");
    public static String userAgent = "SellerApp/2 (Android)";
}
