/*
 * Receives the request parameters that AddCarMoreInfoComponent builds when its send button is
 * pressed.
 */
package com.eltaren.dealersApp.modules.car

interface CallBack {
    fun onClickAddCar(params: MutableMap<String, String>)
}
