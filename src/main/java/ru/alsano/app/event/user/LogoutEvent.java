package ru.alsano.app.event.user;

/**
 * Пользователь выполнил выход из приложения
 */
public class LogoutEvent {
}
