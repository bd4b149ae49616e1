/*
 * Holds only BaseReply's code, type and uuid, with no fields of its own.
 */
package in.glg.rummy.api.response;

public class TournamentsListener extends BaseReply {
}
