package com.calvitor.rummy.model

/**
 * One inbox entry; no code in the tree reads its fields yet.
 */
class NotificationDetails
