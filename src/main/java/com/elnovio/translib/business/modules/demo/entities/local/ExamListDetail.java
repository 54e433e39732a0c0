/*
 * Empty class: it declares no fields, constructors or methods.
 */
package com.elnovio.translib.business.modules.demo.entities.local;

public class ExamListDetail {
}
