package app.adconfig;

public class AdConfigResponse extends BaseConfig {
}
