package unnamed;

/** Background job; kind 2 (the only one) calls the backend's sync and flags a refresh on success. */
public final class SyncTask implements ContentBlock {
    public SyncTask(int arity, Object continuation, byte kind) {
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Mask 6: an empty query, with the session token.
        ApiResponse response = (ApiResponse) ApiClient.getRequest("sync", null, null, 6);
        if (response.code >= 200 && response.code < 300) {
            UserSession.isRefreshing.updateState(null, Boolean.TRUE);
        }
        return MainDispatcher.INSTANCE;
    }
}
