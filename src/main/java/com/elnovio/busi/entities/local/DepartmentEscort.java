/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.elnovio.busi.entities.local;

public class DepartmentEscort {
}
