package ru.alsano.app.event.notification;

/**
 * Эвент возникает тогда когда список уведомлений для текущего пользователя обновился
 */
public class NewNotificationsReceivedEvent {
}
