/*
 * Names the kinds of message, declared without any serial form.
 */
package app.models

enum class MessageType { Text, SystemMessage, FireBaseMessage, CloseApplicationMessage }
