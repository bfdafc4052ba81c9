/*
 * Text and outcome flag for the dialog shown after a ticket purchase.
 */
package tickets.entities

data class PurchaseTicketResultDialogState(
    val isSuccess: Boolean,
    val title: String,
    val description: String,
    val button: String
)
