/*
 * Declares the method a Hilt component implements to inject a NotificationActivity.
 */
package com.calvitor.rummy.home;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity notificationActivity);
}
