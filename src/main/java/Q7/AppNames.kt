/*
 * Makes w_2 a second name for the common models' DateTime class.
 */
package Q7

typealias w_2 = ralteria.commonModels.DateTime
