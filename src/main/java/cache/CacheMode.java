package cache;

/**
 * Which owner a CacheStore is built for; it fixes the store's size.
 */
public enum CacheMode {
    FRAGMENT(80);

    private final int maxSize;

    CacheMode(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
