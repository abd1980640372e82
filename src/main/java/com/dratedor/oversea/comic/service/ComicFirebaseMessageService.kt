package com.dratedor.oversea.comic.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dratedor.oversea.comic.App
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.home.MainActivity

import app.prefs.ActivityStack
import app.prefs.PushActionRouter

import base.AppContext

class ComicFirebaseMessageService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) {
            val hashMap = remoteMessage.data.toMutableMap()
            val actionHandlersMap = mutableMapOf<String, Any?>()
            remoteMessage.notification?.tag?.let { actionHandlersMap[it] = hashMap }
            PushActionRouter.actionHandlers.putAll(actionHandlersMap)
        }

        if (remoteMessage.notification == null) return

        val messageTag = remoteMessage.notification?.tag
        val messageTitle = remoteMessage.notification?.title
        val messageBody = remoteMessage.notification?.body

        val strNotificationId = System.currentTimeMillis().toString().substring(4)
        val notificationId = strNotificationId.trim().toInt()

        ActivityStack.findTopActivity()?.let { topAct ->

            val currentApp: App = AppContext.getApp()
            currentApp
                .let { app ->
                    val intent = Intent(app, MainActivity::class.java)
                    intent.putExtra("messageTag", messageTag)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    val flag = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
                    val pendingIntent = PendingIntent.getActivity(topAct, notificationId, intent, flag)
                    val channelId = topAct.getString(R.string.fcm_default_channel_id)
                    val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val notificationBuilder = NotificationCompat.Builder(topAct, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(messageTitle ?: "")
                        .setContentText(messageBody ?: "")
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)

                    val notificationManager = topAct.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // Since android Oreo notification channel is needed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel = NotificationChannel(channelId, messageTitle ?: "", NotificationManager.IMPORTANCE_DEFAULT)
                        notificationManager.createNotificationChannel(channel)
                    }

                    notificationManager.notify(notificationId, notificationBuilder.build())
                }
        }
    }
}
