/*
 * RaiseDisputeActivity's Hilt base casts its component to this interface to inject it.
 */
package com.calvitor.rummy;

public interface RaiseDisputeActivity_GeneratedInjector {
  void injectRaiseDisputeActivity(RaiseDisputeActivity raiseDisputeActivity);
}
