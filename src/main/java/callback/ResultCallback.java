package callback;

import refresh.RefreshKernel;

public interface ResultCallback {
    void accept(RefreshKernel kernel);
}
