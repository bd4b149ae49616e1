package in.glg.rummy.api.response;

public class CheckMeldResponse extends BaseReply {
}
