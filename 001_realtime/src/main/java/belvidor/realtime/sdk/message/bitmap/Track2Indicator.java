package belvidor.realtime.sdk.message.bitmap; public class Track2Indicator { }
