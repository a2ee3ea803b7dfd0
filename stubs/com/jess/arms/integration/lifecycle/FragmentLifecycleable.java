// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: a fragment that
// publishes its lifecycle so requests can end with it.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public interface FragmentLifecycleable {
    Subject<FragmentEvent> provideLifecycleSubject();
}
