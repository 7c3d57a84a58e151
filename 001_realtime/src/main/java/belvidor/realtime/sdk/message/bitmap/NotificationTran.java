package belvidor.realtime.sdk.message.bitmap; public class NotificationTran { }
