/*
 * Load callbacks keyed by window index and PeriodId: C, E and i take LoadInfo and LoadData, L and
 * M take only LoadData, and w adds an IOException and a canceled flag.
 */
package source;

import java.io.IOException;

public interface SourceEventListener {
    void C(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData);

    void E(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData);

    void i(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData);

    void L(int windowIndex, PeriodId periodId, LoadData loadData);

    void M(int windowIndex, PeriodId periodId, LoadData loadData);

    void w(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException exception, boolean wasCanceled);
}
