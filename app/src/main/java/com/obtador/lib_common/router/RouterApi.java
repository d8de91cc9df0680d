/*
 * Declares an empty public router interface with no methods or constants.
 */
package com.obtador.lib_common.router;

public interface RouterApi {

}
