/*
 * Holds the Executor that DownloadManager runs its downloads on, and builds it through the nested
 * builder. setExecutor stores the executor and build passes the builder to the private
 * constructor. The constructor copies the executor out through executorOf, so an executor that was
 * never set stays null.
 */
package app.download;

import java.util.concurrent.Executor;

public class DownloadExecutorConfig {

    private final Executor executor;

    private DownloadExecutorConfig(ExecutorConfigBuilder builder) {
        this.executor = ExecutorConfigBuilder.executorOf(builder);
    }

    public Executor getExecutor() {
        return executor;
    }

    public static class ExecutorConfigBuilder {
        private Executor executor;

        public ExecutorConfigBuilder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        static Executor executorOf(ExecutorConfigBuilder builder) {
            return builder.executor;
        }

        public DownloadExecutorConfig build() {
            return new DownloadExecutorConfig(this);
        }
    }

}
