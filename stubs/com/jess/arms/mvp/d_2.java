// Stand-in for MVPArms (com.jess.arms, the app's own modified copy): an obfuscated view type of the fork.
package com.jess.arms.mvp;

public interface d_2 extends IView {
}
