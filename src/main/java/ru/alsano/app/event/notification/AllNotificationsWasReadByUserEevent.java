package ru.alsano.app.event.notification;

/**
 * Эвент возникает когда пользователь отметил все уведомления прочитанными
 */
public class AllNotificationsWasReadByUserEevent {}
