package net.gotev.uploadservice.data;

/**
 * Stand-in for Android Upload Service 4.x's RetryPolicyConfig: after a failed attempt the upload
 * waits initialWaitTimeSeconds, multiplied by multiplier after each retry and capped at
 * maxWaitTimeSeconds, and gives up after defaultMaxRetries retries.
 */
public class RetryPolicyConfig {

    private final int initialWaitTimeSeconds;
    private final int maxWaitTimeSeconds;
    private final int multiplier;
    private final int defaultMaxRetries;

    public RetryPolicyConfig(int initialWaitTimeSeconds, int maxWaitTimeSeconds, int multiplier, int defaultMaxRetries) {
        this.initialWaitTimeSeconds = initialWaitTimeSeconds;
        this.maxWaitTimeSeconds = maxWaitTimeSeconds;
        this.multiplier = multiplier;
        this.defaultMaxRetries = defaultMaxRetries;
    }

    public int getInitialWaitTimeSeconds() { return initialWaitTimeSeconds; }

    public int getMaxWaitTimeSeconds() { return maxWaitTimeSeconds; }

    public int getMultiplier() { return multiplier; }

    public int getDefaultMaxRetries() { return defaultMaxRetries; }

    /** Seconds to wait before retry number retry (0 for the first retry). */
    public long waitSecondsBeforeRetry(int retry) {
        long wait = initialWaitTimeSeconds;
        for (int i = 0; i < retry && wait < maxWaitTimeSeconds; i++) wait *= multiplier;
        return Math.min(wait, maxWaitTimeSeconds);
    }
}
