/*
 * Holds an order-details response: a wrapper with a nullable list of order records plus a code and
 * a message, each record holding amounts, dates, contacts and a list of line items. Only the
 * line-item tree (item, customisation group, option, sub-option) implements Parcelable, each level
 * by hand. Each writeToParcel writes its fields in constructor order and writes a nested list as a
 * count followed by each element inline, and the matching CREATOR reads the same sequence back.
 * Reads and writes must stay in the same order at every level, or later fields are read from the
 * wrong bytes.
 */
package com.dalrarel.ui.orderStatus.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The result list itself may be null and may contain null entries, so callers need to check both;
 * code and msg are non-null.
 */
data class OrderDetailsMainModel(
    val result: List<OrderDetailsResult?>?,
    val code: Int,
    val msg: String
) {
    /**
     * Nearly every field is a nullable String, including amounts, dates and ids, so any arithmetic
     * needs parsing first. The exceptions are cuisine_name, last_cancelled_orderid and
     * restaurant_item_details, which are non-null. This record is not Parcelable; only its item
     * list can be parcelled.
     */
    data class OrderDetailsResult(
        val CGST: String? = "",
        val SGST: String? = "",
        val admin_commision: String? = "",
        val adress_clarification: String? = "",
        val area: String? = "",
        val arrived_date: String? = "",
        val braveges_amount: String? = "",
        val cancelled_date: String? = "",
        val cancelled_desc: String? = "",
        val chef_penalty_charge: String? = "",
        val city: String? = "",
        val confirm_date: String? = "",
        val contactno: String? = "",
        val cuisine_name: ArrayList<String> = arrayListOf(),
        val delivered_date: String? = "",
        val delivery_address: String? = "",
        val delivery_fee: String? = "",
        val delivery_pickup_types: String? = "",
        val discount_price: String? = "",
        val cashback: String? = "",
        val promo_code_type: String? = "",
        val driver_image: String? = "",
        val driver_tip: String? = "",
        val driverid: String? = "",
        val drivername: String? = "",
        val future_delivery_date: String? = "",
        val is_same_apartment: String? = "",
        val last_cancelled_charge: String? = "",
        val last_cancelled_orderid: Int = 0,
        val locality: String? = "",
        val mobile_number: String? = "",
        val notes: String? = "",
        val ontheway_date: String? = "",
        val order_date: String? = "",
        val order_id: String? = "",
        val order_status: String? = "",
        val payment_method: String? = "",
        val restaurant_CGST: String? = "",
        val restaurant_SGST: String? = "",
        val restaurant_address: String? = "",
        val restaurant_image: String? = "",
        val restaurant_item_details: List<RestaurantItemDetail> = emptyList(),
        val restaurant_name: String? = "",
        val restaurant_service_fee: String? = "",
        val service_fee: String? = "",
        val sub_total: String? = "",
        val suggestion: String? = "",
        val total_amount: String? = "",
        val user_email: String? = "",
        val user_image: String? = "",
        val user_name: String? = "",
        val your_earning: String? = "",
        val zip: String? = "",
        val support_contact_number: String? = "",
        val wallet_amount: String? = "",
        val remaining_amount: String? = ""
    ) {
        // Line item of an order. Because createFromParcel passes constructor arguments by
        // position, adding, removing or reordering a field means updating the constructor,
        // writeToParcel and createFromParcel together.
        data class RestaurantItemDetail(
            val amount: String? = "",
            val custmisation: List<Custmisation> = emptyList(),
            val image: String? = "",
            val item_description: String? = "",
            val item_quantity: String? = "",
            val item_type: String? = "",
            val mrp: String? = "",
            val price: String? = "",
            val quantity: String? = "",
            val restaurant_menu_item_name: String? = ""
        ): Parcelable {

            /**
             * Writes amount, then the customisation count and each customisation inline, then the
             * eight remaining strings. For an item with two customisations, the stream is amount,
             * 2, first customisation's fields, second customisation's fields, then image through
             * restaurant_menu_item_name.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(amount)
                    // The count is what lets the reader know how many nested records to consume
                    // before it reaches image; without it the list's end cannot be found.
                    writeInt(custmisation.size)
                    // Nested records write straight into the same parcel, so their fields sit
                    // between amount and image in the stream.
                    custmisation.forEach { it.writeToParcel(this, 0) }
                    writeString(image)
                    writeString(item_description)
                    writeString(item_quantity)
                    writeString(item_type)
                    writeString(mrp)
                    writeString(price)
                    writeString(quantity)
                    writeString(restaurant_menu_item_name)
                }
            }

            /**
             * No file descriptors are written, so no content flags are reported.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Android looks up a Parcelable's creator through a static field named CREATOR, which
             * a companion object with this name supplies.
             */
            companion object CREATOR : Parcelable.Creator<RestaurantItemDetail> {
                override fun createFromParcel(parcel: Parcel): RestaurantItemDetail {
                    return RestaurantItemDetail(
                        parcel.readString(),
                        arrayListOf<Custmisation>().apply {
                            // Kotlin evaluates arguments left to right, so this count is read
                            // after amount and before image, matching the write order; a count of
                            // 0 yields an empty list.
                            repeat(parcel.readInt()) {
                                add(Custmisation.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                /**
                 * Arrays start filled with nulls; entries are set as items are read.
                 */
                override fun newArray(size: Int): Array<RestaurantItemDetail?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Customisation group of an item, holding its list of options. The ids are written as
             * ints and the text fields as strings.
             */
            data class Custmisation(
                val customize_type_id: Int = 0,
                val is_selection: String? = "",
                val is_veg_non: String? = "",
                val option: List<Option> = emptyList(),
                val parent_item_id: Int = 0,
                val type_name: String? = ""
            ):Parcelable {

                /**
                 * Order: type id, is_selection, is_veg_non, option count and each option, parent
                 * id, type name.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    with(parcel){
                        writeInt(customize_type_id)
                        writeString(is_selection)
                        writeString(is_veg_non)
                        writeInt(option.size)
                        option.forEach { it.writeToParcel(this, 0) }
                        writeInt(parent_item_id)
                        writeString(type_name)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Custmisation> {
                    override fun createFromParcel(parcel: Parcel): Custmisation {
                        // Positional arguments mirror the write order above, with the option list
                        // read in the middle from its count prefix.
                        return Custmisation(
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            arrayListOf<Option>().apply {
                                // Reads exactly as many options as the count written before them;
                                // a count of 0 leaves the list empty.
                                repeat(parcel.readInt()) {
                                    add(Option.CREATOR.createFromParcel(parcel))
                                }
                            },
                            parcel.readInt(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Custmisation?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * A selectable option that can hold its own sub-options. Here ids and
                 * selection_price are Int, while the sub-option level holds the same-named values
                 * as strings.
                 */
                data class Option(
                    val menu_item_selection_id: Int = 0,
                    val options: List<OptionsMore> = emptyList(),
                    val parent_item_id: Int = 0,
                    val selection_name: String? = "",
                    val selection_price: Int = 0
                ): Parcelable {

                    /**
                     * Order: selection id, sub-option count and each sub-option, parent id, name,
                     * price.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        with(parcel){
                            writeInt(menu_item_selection_id)
                            writeInt(options.size)
                            options.forEach { it.writeToParcel(this, 0) }
                            writeInt(parent_item_id)
                            writeString(selection_name)
                            writeInt(selection_price)
                        }

                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<Option> {
                        /**
                         * Reads the selection id, then as many sub-options as the count read next,
                         * then parent id, name and price, as written.
                         */
                        override fun createFromParcel(parcel: Parcel): Option {
                            return Option(
                                parcel.readInt(),
                                arrayListOf<OptionsMore>().apply {
                                    repeat(parcel.readInt()) {
                                        add(OptionsMore.CREATOR.createFromParcel(parcel))
                                    }
                                },
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readInt()
                            )
                        }

                        override fun newArray(size: Int): Array<Option?> {
                            return arrayOfNulls(size)
                        }
                    }

                    /**
                     * Leaf of the tree: four string fields and no nested list, so it needs no
                     * count prefix.
                     */
                    data class OptionsMore(
                        val menu_item_selection_id: String? = "",
                        val parent_item_id: String? = "",
                        val selection_name: String? = "",
                        val selection_price: String? = ""
                    ): Parcelable {

                        /**
                         * Writes the four strings in constructor order: selection id, parent id,
                         * name, price.
                         */
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            with(parcel){
                                writeString(menu_item_selection_id)
                                writeString(parent_item_id)
                                writeString(selection_name)
                                writeString(selection_price)
                            }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object CREATOR : Parcelable.Creator<OptionsMore> {
                            /**
                             * Reads the four strings back in the order writeToParcel wrote them.
                             */
                            override fun createFromParcel(parcel: Parcel): OptionsMore {
                                return OptionsMore(
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString()
                                )
                            }

                            /**
                             * Arrays start filled with nulls; entries are set as sub-options are
                             * read.
                             */
                            override fun newArray(size: Int): Array<OptionsMore?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }



            }


        }
    }
}
