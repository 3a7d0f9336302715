/*
 * Holds a ticket and a platform string, each defaulting to empty.
 */
package com.quaveza.gcenter.common.beans;

public class GTicketModel {
    public String ticket = "";
    public String platform = "";
}
