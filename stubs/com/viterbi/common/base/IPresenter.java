// Stand-in for the base framework's presenter contract (outside code that no registry serves).
package com.viterbi.common.base;

public interface IPresenter {
    /** Drops the presenter's pending work when its screen goes away. */
    void release();
}
