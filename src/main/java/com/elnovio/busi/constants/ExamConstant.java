/*
 * Declares an empty marker interface with no constants or methods.
 */
package com.elnovio.busi.constants;

public interface ExamConstant {
}
