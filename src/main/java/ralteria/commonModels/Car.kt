/*
 * Holds one car's identifiers, make and cities as a plain value with no serialization annotations.
 */
package ralteria.commonModels

/**
 * cityNames defaults to city joined by ", ", so ["A","B"] gives "A, B"; copy keeps the old value
 * unless passed.
 */
data class Car(
    val idCar:String = "",
    val licenceNumber:String = "",
    val carSideNumber:String = "",
    val carRegistrationNumber:String = "",
    val makeOfCar:String = "",
    val city: List<String> = emptyList(),
    val cityNames: String = city.joinToString()
) {
    override fun toString() = "XCar(idCar=$idCar, licenceNumber=$licenceNumber, carSideNumber=$carSideNumber, " +
        "carRegistrationNumber=$carRegistrationNumber, makeOfCar=$makeOfCar, city=$city, " +
        "cityNames=$cityNames)"
}
