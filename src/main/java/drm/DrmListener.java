/*
 * Callbacks keyed by window index and PeriodId, where e also takes an int state, g also takes an
 * Exception, and N takes nothing.
 */
package drm;

import source.PeriodId;

public interface DrmListener {
    void N();

    void P(int windowIndex, PeriodId periodId);

    void q(int windowIndex, PeriodId periodId);

    void l(int windowIndex, PeriodId periodId);

    void x(int windowIndex, PeriodId periodId);

    void e(int windowIndex, PeriodId periodId, int state);

    void g(int windowIndex, PeriodId periodId, Exception exception);
}
