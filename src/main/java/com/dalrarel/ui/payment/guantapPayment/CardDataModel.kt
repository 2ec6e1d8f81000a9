/*
 * Groups payment request fields into a Parcelable data class with two nested Parcelable classes,
 * Configuracion and TarjetaCreditoDebido, so the whole tree can be passed in an Intent or Bundle.
 * Every field is nullable with an empty default, so CardDataModel() builds a blank request.
 */
package com.dalrarel.ui.payment.guantapPayment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardDataModel(
    val configuracion: Configuracion? = Configuracion(),
    val emailCliente: String? = "",
    val formaPago: String? = "",
    val monto: String? = "",
    val nombreCliente: String? = "",
    val tarjetaCreditoDebido: TarjetaCreditoDebido? = TarjetaCreditoDebido()
) : Parcelable {

    @Parcelize
    data class Configuracion(
        val emailsNotificacion: String? = "",
        val notificarTransaccionCliente: String? = ""
    ) : Parcelable

    @Parcelize
    data class TarjetaCreditoDebido(
        val anioVencimiento: String? = "",
        val cvv: String? = "",
        val mesVencimiento: String? = "",
        val numeroTarjeta: String? = ""
    ) : Parcelable
}
