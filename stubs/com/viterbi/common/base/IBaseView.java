// Stand-in for the base framework's view contract (outside code that no registry serves).
package com.viterbi.common.base;

public interface IBaseView {
    void hideLoading();
}
