/*
 * Immutable order-creation request. The Builder gathers a type, title, description, a PricingInfo
 * and an ExtraInfo, and build() hands itself to the private constructor, which copies each field
 * once. Nothing is checked, so any unset field stays null, and toString prints the nested objects
 * through their own string form.
 */
package com.calvilio.st.comm.api.Param.order;

public class CreateOrderParam {
  private final String type;
  private final String title;
  private final String description;
  private final PricingInfo pricingInfo;
  private final ExtraInfo extraInfo;

  private CreateOrderParam(Builder builder) {
    this.type = builder.type;
    this.title = builder.title;
    this.description = builder.description;
    this.pricingInfo = builder.pricingInfo;
    this.extraInfo = builder.extraInfo;
  }

  @Override
  public String toString() {
    return "CreateOrderParam{" +
          "type='" + type + '\'' +
          ", title='" + title + '\'' +
          ", description='" + description + '\'' +
          ", pricingInfo=" + pricingInfo +
          ", extraInfo=" + extraInfo +
          '}';
  }

  public static class Builder {
    private String type;
    private String title;
    private String description;
    private PricingInfo pricingInfo;
    private ExtraInfo extraInfo;

    public Builder setType(String type) {
      this.type = type;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    public Builder setPricingInfo(PricingInfo pricingInfo) {
      this.pricingInfo = pricingInfo;
      return this;
    }

    public Builder setExtraInfo(ExtraInfo extraInfo) {
      this.extraInfo = extraInfo;
      return this;
    }

    /**
     * Each call creates a new instance from the current builder values; later setter calls don't
     * change earlier results because the fields were already copied.
     */
    public CreateOrderParam build() {
      return new CreateOrderParam(this);
    }

  }
}
