/*
 * An empty class with no fields or methods; its instances carry no data.
 */
package com.elnovio.busi.entities;

public class ExamListDetail {
}
